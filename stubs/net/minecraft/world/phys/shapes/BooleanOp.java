// Stand-in for Minecraft's BooleanOp.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp ONLY_FIRST = (a, b) -> a && !b;
    BooleanOp OR = (a, b) -> a || b;
    boolean apply(boolean first, boolean second);
}
