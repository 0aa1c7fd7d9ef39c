// Stand-in for NeoForge's FluidStackTemplate.
package net.neoforged.neoforge.fluids;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.level.material.*;

public record FluidStackTemplate(Fluid fluid, int amount, DataComponentPatch components) {
    public static final Codec<FluidStackTemplate> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.FLUID.byNameCodec().fieldOf("id").forGetter(FluidStackTemplate::fluid),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("amount").forGetter(FluidStackTemplate::amount)).apply(i, FluidStackTemplate::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidStackTemplate> STREAM_CODEC = StreamCodec.of(
            (buf, t) -> { buf.writeUtf(BuiltInRegistries.FLUID.getKey(t.fluid).toString()); buf.writeVarInt(t.amount); },
            buf -> new FluidStackTemplate(BuiltInRegistries.FLUID.byNameCodec().decode(new com.google.gson.JsonPrimitive(buf.readUtf())), buf.readVarInt()));

    public FluidStackTemplate(Fluid fluid, int amount) { this(fluid, amount, DataComponentPatch.EMPTY); }

    public FluidStack create() { return new FluidStack(fluid, amount, components); }
}
