// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translate;

    MutableComponent(String text, Object[] args, boolean translate) { this.text = text; this.args = args; this.translate = translate; }

    public MutableComponent withStyle(ChatFormatting style) { return this; }

    @Override public String getString() {
        if (!translate) return text;
        String pattern = Language.getInstance().getOrDefault(text);
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try { return String.format(pattern, shown); } catch (IllegalFormatException e) { return pattern; }
    }
    @Override public String toString() { return getString(); }
}
