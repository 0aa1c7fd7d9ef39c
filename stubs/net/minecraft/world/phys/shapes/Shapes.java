// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
    public static VoxelShape empty() { return new VoxelShape(); }

    /**
     * Bounds snap to sixteenths, so 0.1 to 0.9 fills cells 2 to 13, whereas Minecraft keeps exact
     * bounds.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        VoxelShape s = new VoxelShape();
        for (int i = (int) Math.round(x1 * 16); i < Math.round(x2 * 16); i++)
            for (int j = (int) Math.round(y1 * 16); j < Math.round(y2 * 16); j++)
                for (int k = (int) Math.round(z1 * 16); k < Math.round(z2 * 16); k++) s.filled[i][j][k] = true;
        return s;
    }

    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        VoxelShape s = new VoxelShape();
        for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++) for (int k = 0; k < 16; k++) s.filled[i][j][k] = op.apply(a.filled[i][j][k], b.filled[i][j][k]);
        return s;
    }
}
