// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
    /**
     * Six units per character here; Minecraft uses each glyph's own width.
     */
    public int width(FormattedText text) { return text.getString().length() * 6; }
}
