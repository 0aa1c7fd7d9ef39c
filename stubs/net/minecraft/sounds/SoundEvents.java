// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent COMPOSTER_FILL = of("block.composter.fill");
    public static final SoundEvent STONE_PLACE = of("block.stone.place");
    public static final SoundEvent GRASS_BREAK = of("block.grass.break");
    public static final SoundEvent GENERIC_SPLASH = of("entity.generic.splash");
    public static final SoundEvent BUCKET_FILL = of("item.bucket.fill");

    private static SoundEvent of(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
