// Stand-in for Minecraft's DataComponentPatch.
package net.minecraft.core.component;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch();
    private DataComponentPatch() { }
    /**
     * Always true in this stub.
     */
    public boolean isEmpty() { return true; }
}
