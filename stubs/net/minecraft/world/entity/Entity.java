// Stand-in for Minecraft's Entity: a position, and landing on a block.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Entity {
    private final Level level;
    private double x, y, z;
    protected double fallDistance;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void resetFallDistance() { fallDistance = 0; }

    // Falls from the current height onto the block below at (x, z): stands on top of its shape there, then the block's fallOn runs.
    public void fallOnto(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        double top = pos.getY() + state.getShape(level, pos).topAt(x - pos.getX(), z - pos.getZ());
        fallDistance = Math.max(0, y - top);
        y = top;
        state.getBlock().fallOn(level, state, pos, this, fallDistance);
    }
}
