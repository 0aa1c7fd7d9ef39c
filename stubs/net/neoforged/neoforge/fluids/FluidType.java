// Stand-in for NeoForge's FluidType.
package net.neoforged.neoforge.fluids;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;
    private final int lightLevel;
    /**
     * NeoForge builds a fluid type from a Properties object, not from a bare light level.
     */
    public FluidType(int lightLevel) { this.lightLevel = lightLevel; }
    public int getLightLevel() { return lightLevel; }
}
