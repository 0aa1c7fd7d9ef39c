/*
 * Builds the deferred registries for the crucible blocks and their block entity types, so nothing
 * is constructed until the registry events resolve the suppliers. A static block registers one
 * wooden crucible per plank type into CRUCIBLES, and NCItems later follows that map's insertion
 * order. The wooden block entity type is built from every entry in that map, so the map must be
 * filled before that supplier runs. The clay and terracotta crucibles are single blocks, and the
 * terracotta one has its own block entity type.
 */
package com.selnetor;

import com.selnetor.block.CrucibleBlockEntity;
import com.selnetor.block.FiredCrucibleBlock;
import com.selnetor.block.FiredCrucibleBlockEntity;
import com.selnetor.block.UnfiredCrucibleBlock;
import com.selnetor.block.WoodenCrucibleBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers every crucible block and its block entity types; SelneTor calls register
 * before any registry event fires.
 */
public class NCBlocks {

    /**
     * Entries are created only when the mod bus fires registration, which requires register to
     * have been called first.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(SelneTor.MODID);

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, SelneTor.MODID);

    /** Crucible blocks by wood type, in registration order. */
    public static final Map<String, DeferredBlock<WoodenCrucibleBlock>> CRUCIBLES = new LinkedHashMap<>();

    static {
        // This block sits above CRUCIBLE_BE, so textual initialization order fills CRUCIBLES
        // first; each call adds one entry, e.g. "oak" registers the id "oak_crucible".
        crucible("oak", Blocks.OAK_PLANKS);
        crucible("spruce", Blocks.SPRUCE_PLANKS);
        crucible("birch", Blocks.BIRCH_PLANKS);
        crucible("jungle", Blocks.JUNGLE_PLANKS);
        crucible("acacia", Blocks.ACACIA_PLANKS);
        crucible("dark_oak", Blocks.DARK_OAK_PLANKS);
        crucible("pale_oak", Blocks.PALE_OAK_PLANKS);
        crucible("mangrove", Blocks.MANGROVE_PLANKS);
        crucible("cherry", Blocks.CHERRY_PLANKS);
        crucible("bamboo", Blocks.BAMBOO_PLANKS);
        crucible("crimson", Blocks.CRIMSON_PLANKS);
        crucible("warped", Blocks.WARPED_PLANKS);
    }

    /**
     * Properties are copied from the given planks when the supplier runs at registration, then
     * overridden to strength 2.0 and no occlusion; the map is keyed by the bare wood name, not the
     * block id.
     */
    private static void crucible(String wood, Block planks) {
        CRUCIBLES.put(wood, BLOCKS.registerBlock(
                wood + "_crucible",
                WoodenCrucibleBlock::new,
                () -> BlockBehaviour.Properties.ofFullCopy(planks).strength(2.0F).noOcclusion()
        ));
    }

    /**
     * One type serves every wooden crucible: the supplier resolves each DeferredBlock in CRUCIBLES
     * to its block, so a wood added to the static block is covered without touching this line, and
     * the blocks must already be registered when it runs.
     */
    public static final Supplier<BlockEntityType<CrucibleBlockEntity>>
            CRUCIBLE_BE = BLOCK_ENTITY_TYPES.register("crucible",
            () -> new BlockEntityType<>(
                    CrucibleBlockEntity::new,
                    CRUCIBLES.values().stream().map(DeferredHolder::get).toArray(Block[]::new)));

    public static final DeferredBlock<UnfiredCrucibleBlock> UNFIRED_CRUCIBLE = BLOCKS.registerBlock(
            "unfired_crucible", UnfiredCrucibleBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(Blocks.CLAY).noOcclusion());

    public static final DeferredBlock<FiredCrucibleBlock> FIRED_CRUCIBLE = BLOCKS.registerBlock(
            "fired_crucible", FiredCrucibleBlock::new,
            () -> BlockBehaviour.Properties.ofFullCopy(Blocks.TERRACOTTA).noOcclusion());

    /**
     * FIRED_CRUCIBLE.get() is only called inside the supplier, so the fired block is resolved at
     * registration time rather than during class initialization.
     */
    public static final Supplier<BlockEntityType<FiredCrucibleBlockEntity>>
            FIRED_CRUCIBLE_BE = BLOCK_ENTITY_TYPES.register("fired_crucible",
            () -> new BlockEntityType<>(
                    FiredCrucibleBlockEntity::new, FIRED_CRUCIBLE.get()));

    /**
     * Called from the mod constructor before any registry event fires; blocks are attached before
     * block entity types.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
