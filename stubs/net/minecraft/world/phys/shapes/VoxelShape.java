// Stand-in for Minecraft's VoxelShape: filled sixteenths of a block.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    final boolean[][][] filled = new boolean[16][16][16];

    public boolean isEmpty() { for (boolean[][] a : filled) for (boolean[] b : a) for (boolean c : b) if (c) return false; return true; }

    // The height of the shape's top above the point (x, z) inside the block, 0 where nothing is filled.
    public double topAt(double x, double z) {
        int i = Math.min(15, Math.max(0, (int) (x * 16))), k = Math.min(15, Math.max(0, (int) (z * 16)));
        for (int j = 15; j >= 0; j--) if (filled[i][j][k]) return (j + 1) / 16.0;
        return 0;
    }
}
