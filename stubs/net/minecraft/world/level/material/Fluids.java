// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.*;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid(new FluidType(0), () -> Items.AIR));
    public static final Fluid WATER = register("water", new Fluid(new FluidType(0), () -> Items.WATER_BUCKET));
    public static final Fluid LAVA = register("lava", new Fluid(new FluidType(15), () -> Items.LAVA_BUCKET));

    private static Fluid register(String name, Fluid fluid) { return BuiltInRegistries.FLUID.register(Identifier.withDefaultNamespace(name), fluid); }
}
