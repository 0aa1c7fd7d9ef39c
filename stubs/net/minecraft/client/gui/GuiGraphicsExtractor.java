// Stand-in for Minecraft's GuiGraphicsExtractor: records the texts drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;

public class GuiGraphicsExtractor {
    public record Text(String text, int x, int y, int color) { }
    public final List<Text> texts = new ArrayList<>();
    /**
     * Font and shadow are ignored; only the string, position and color are recorded, and nothing
     * is drawn.
     */
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { texts.add(new Text(text.getString(), x, y, color)); }
}
