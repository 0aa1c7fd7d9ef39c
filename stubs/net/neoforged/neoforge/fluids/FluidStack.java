// Stand-in for NeoForge's FluidStack.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.material.*;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);
    /**
     * Encodes only the id and the amount, whereas NeoForge's codec also carries the component
     * patch.
     */
    public static final Codec<FluidStack> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.FLUID.byNameCodec().fieldOf("id").forGetter(FluidStack::getFluid),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("amount").forGetter(FluidStack::getAmount)).apply(i, FluidStack::new));

    private final Fluid fluid;
    private int amount;
    private final DataComponentPatch components;

    public FluidStack(Fluid fluid, int amount) { this(fluid, amount, DataComponentPatch.EMPTY); }
    public FluidStack(Fluid fluid, int amount, DataComponentPatch components) { this.fluid = fluid; this.amount = amount; this.components = components; }

    public boolean isEmpty() { return fluid == null || fluid == Fluids.EMPTY || amount <= 0; }
    public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
    public int getAmount() { return isEmpty() ? 0 : amount; }
    public DataComponentPatch getComponentsPatch() { return components; }
    public void grow(int by) { amount += by; }
    public FluidStack copy() { return copyWithAmount(amount); }
    public FluidStack copyWithAmount(int amount) { return isEmpty() ? EMPTY : new FluidStack(fluid, amount, components); }
    public static boolean isSameFluidSameComponents(FluidStack a, FluidStack b) { return a.getFluid() == b.getFluid() && a.components.equals(b.components); }
    @Override public String toString() { return getAmount() + " mB " + getFluid(); }
}
