// Stand-in for Minecraft's LightCoordsUtil: packed block and sky light.
package net.minecraft.util;

public final class LightCoordsUtil {
    public static int pack(int block, int sky) { return block << 4 | sky << 20; }
    public static int block(int coords) { return coords >> 4 & 15; }
    public static int sky(int coords) { return coords >> 20 & 15; }
}
