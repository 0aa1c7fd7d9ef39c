// Stand-in for NeoForge's FluidResource.
package net.neoforged.neoforge.transfer.fluid;

import net.minecraft.core.component.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.transfer.*;

public record FluidResource(Fluid fluid, DataComponentPatch components) implements Resource {
    public static final FluidResource EMPTY = new FluidResource(Fluids.EMPTY, DataComponentPatch.EMPTY);

    public static FluidResource of(FluidStack stack) { return stack.isEmpty() ? EMPTY : new FluidResource(stack.getFluid(), stack.getComponentsPatch()); }
    @Override public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public boolean matches(FluidStack stack) { return stack.getFluid() == fluid && stack.getComponentsPatch().equals(components); }
    public FluidStack toStack(int amount) { return new FluidStack(fluid, amount, components); }
}
