/*
 * Declares the server config spec for both crucibles, with options grouped under "wooden_crucible"
 * and "fired_crucible", each with a default and an allowed range. The spec is assembled once in a
 * static block and exposed as SPEC for registration. The accessors return the live value when the
 * spec is loaded and the declared default otherwise, so callers always get a usable number.
 */
package com.selnetor;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Server config. */
public class NCConfig {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue CAPACITY;
    public static final ModConfigSpec.IntValue MB_PER_JUMP;
    public static final ModConfigSpec.DoubleValue MIN_FALL_DISTANCE;
    public static final ModConfigSpec.BooleanValue MOBS_CAN_CRUSH;
    public static final ModConfigSpec.IntValue FIRED_CAPACITY;
    public static final ModConfigSpec.IntValue SECONDS_PER_BUCKET_AT_HEAT_1;

    static {
        // Each push/pop pair scopes its keys, which is why both sections can use the key
        // "capacity" without colliding.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("wooden_crucible");
        CAPACITY = b
            .comment("How much the crucible holds in mB, counting both uncrushed items and water."
                + " 1000 mB = 1 bucket.")
            .defineInRange("capacity", 1000, 250, 64_000);
        MB_PER_JUMP = b
            .comment("How many mB of uncrushed items turn into fluid each time something lands inside the crucible.")
            .defineInRange("mb_per_jump", 20, 1, 64_000);
        MIN_FALL_DISTANCE = b
            .comment("Minimum fall distance (in blocks) for a landing to count as a crush."
                + " A normal jump is about 1.25.",
                "Walking onto the crucible never counts.")
            .defineInRange("min_fall_distance", 0.5, 0.1, 64.0);
        MOBS_CAN_CRUSH = b
            .comment("If true, any mob landing inside the crucible crushes its contents"
                + " (useful for automation, e.g. small slimes).",
                "If false, only players can crush.")
            .define("mobs_can_crush", true);
        b.pop();

        b.push("fired_crucible");
        FIRED_CAPACITY = b
            .comment("How much the fired crucible holds in mB, counting both unmelted items and lava."
                + " 1000 mB = 1 bucket.")
            .defineInRange("capacity", 1000, 250, 64_000);
        // Worked example at the default: 180 seconds at heat 1 becomes 60 seconds at heat 3, about
        // 16.7 mB per second.
        SECONDS_PER_BUCKET_AT_HEAT_1 = b
            .comment("Seconds to melt one bucket (1000 mB) with heat 1 underneath (a torch).",
                "More heat divides this: heat 2 (campfire, fire) is 2x faster, heat 3 (lava, magma) is 3x faster.",
                "Heat values are set in the selnetor:heat_sources block data map.")
            .defineInRange("seconds_per_bucket_at_heat_1", 180, 1, 36_000);
        b.pop();

        // The build must come after every define and the final pop; the field values only become
        // readable once this spec is loaded.
        SPEC = b.build();
    }

    // Safe accessors for code that may run before the config is loaded.
    public static int capacity() {
        // Before the server config loads, this returns the declared default of 1000, whatever the
        // file holds.
        return SPEC.isLoaded() ? CAPACITY.get() : CAPACITY.getDefault();
    }

    public static int mbPerJump() {
        return SPEC.isLoaded() ? MB_PER_JUMP.get() : MB_PER_JUMP.getDefault();
    }

    public static double minFallDistance() {
        return SPEC.isLoaded() ? MIN_FALL_DISTANCE.get() : MIN_FALL_DISTANCE.getDefault();
    }

    public static boolean mobsCanCrush() {
        return SPEC.isLoaded() ? MOBS_CAN_CRUSH.get() : MOBS_CAN_CRUSH.getDefault();
    }

    public static int firedCapacity() {
        return SPEC.isLoaded() ? FIRED_CAPACITY.get() : FIRED_CAPACITY.getDefault();
    }

    /**
     * Falls back to the default of 180 seconds.
     */
    public static int secondsPerBucketAtHeat1() {
        return SPEC.isLoaded() ? SECONDS_PER_BUCKET_AT_HEAT_1.get() : SECONDS_PER_BUCKET_AT_HEAT_1.getDefault();
    }

}
