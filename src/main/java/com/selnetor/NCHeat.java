package com.selnetor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

/**
 * The heat system: a Data Map on the {@link Block} registry. Heat is a simple integer rate
 * multiplier read underneath the fired crucible; {@link NCConfig#secondsPerBucketAtHeat1()}
 * turns it into a melt time.
 */
public class NCHeat {

    /** Heat intensity of a source. Higher = faster melting. */
    public record HeatSource(int heat) {
        /**
         * Heat must lie in 0 to 1000; data map entries outside that range fail to decode.
         */
        public static final Codec<HeatSource> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                Codec.intRange(0, 1000).fieldOf("heat").forGetter(HeatSource::heat)
            ).apply(instance, HeatSource::new));
    }

    /**
     * Synced to clients, and optional, so clients without the map still connect.
     */
    public static final DataMapType<Block, HeatSource> HEAT_SOURCES = DataMapType.builder(
            SelneTor.id("heat_sources"), Registries.BLOCK, HeatSource.CODEC)
        .synced(HeatSource.CODEC, false)
        .build();

    public static void registerDataMaps(RegisterDataMapTypesEvent event) {
        event.register(HEAT_SOURCES);
    }

    /** Heat a block state provides underneath a crucible. */
    public static int heatOf(BlockState state) {
        // An unlit block gives no heat.
        if (state.hasProperty(BlockStateProperties.LIT) && !state.getValue(BlockStateProperties.LIT)) {
            // Checked first, so an unlit furnace or campfire gives 0 even when the map lists it.
            return 0;
        }
        // Looks up the block, not the state, so every state of a lit block shares one heat value.
        HeatSource source = state.getBlock().builtInRegistryHolder().getData(HEAT_SOURCES);
        return source == null ? 0 : source.heat();
    }

    public static int heatAt(Level level, BlockPos pos) {
        return heatOf(level.getBlockState(pos));
    }

}
