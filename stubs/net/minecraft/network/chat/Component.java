// Stand-in for Minecraft's Component: literal or from the lang files.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args, true); }
    static MutableComponent literal(String text) { return new MutableComponent(text, new Object[0], false); }
}
