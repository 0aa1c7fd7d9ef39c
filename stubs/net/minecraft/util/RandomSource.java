// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public final class RandomSource {
    private final Random random;
    private RandomSource(long seed) { random = new Random(seed); }
    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public float nextFloat() { return random.nextFloat(); }
}
