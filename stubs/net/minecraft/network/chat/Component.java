// Stand-in for Minecraft's Component: a key translated from the lang files, with its arguments.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class Component implements FormattedText {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * The style is ignored and the same component is returned.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    @Override public String getString() {
        String pattern = Language.getInstance().getOrDefault(key);
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try { return String.format(pattern, shown); } catch (IllegalFormatException e) { return pattern; }
    }
    @Override public String toString() { return getString(); }
}
