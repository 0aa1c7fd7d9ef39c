// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.fluids.*;

public class Fluid {
    private final FluidType type;
    private final Supplier<Item> bucket;
    private final FluidState state = new FluidState(this);

    public Fluid(FluidType type, Supplier<Item> bucket) { this.type = type; this.bucket = bucket; }

    public FluidState defaultFluidState() { return state; }
    public FluidType getFluidType() { return type; }
    public Item getBucket() { return bucket.get(); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.FLUID.getKey(this)); }
}
