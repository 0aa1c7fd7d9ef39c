// Stand-in for Minecraft's Blocks: the vanilla blocks the mod's code and data name.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.*;

public final class Blocks {
    /**
     * Each block here, fluids and fire included, is a plain Block with none of its vanilla
     * behaviour, and only CAMPFIRE differs.
     */
    public static final Block AIR = register("air"), STONE = register("stone"), GLOWSTONE = register("glowstone"),
        CLAY = register("clay"), TERRACOTTA = register("terracotta"), WATER = register("water"), LAVA = register("lava"),
        FIRE = register("fire"), SOUL_FIRE = register("soul_fire"), TORCH = register("torch"), WALL_TORCH = register("wall_torch"),
        MAGMA_BLOCK = register("magma_block"), CAMPFIRE = register("campfire", new Lit()),
        OAK_PLANKS = register("oak_planks"), SPRUCE_PLANKS = register("spruce_planks"), BIRCH_PLANKS = register("birch_planks"),
        JUNGLE_PLANKS = register("jungle_planks"), ACACIA_PLANKS = register("acacia_planks"), DARK_OAK_PLANKS = register("dark_oak_planks"),
        PALE_OAK_PLANKS = register("pale_oak_planks"), MANGROVE_PLANKS = register("mangrove_planks"), CHERRY_PLANKS = register("cherry_planks"),
        BAMBOO_PLANKS = register("bamboo_planks"), CRIMSON_PLANKS = register("crimson_planks"), WARPED_PLANKS = register("warped_planks");

    static {
        for (String name : List.of("cobblestone", "netherrack", "oak_leaves", "spruce_leaves", "birch_leaves", "jungle_leaves", "acacia_leaves",
                "dark_oak_leaves", "pale_oak_leaves", "mangrove_leaves", "cherry_leaves", "azalea_leaves", "flowering_azalea_leaves")) register(name);
    }

    // A block whose states carry LIT, lit unless set otherwise.
    private static final class Lit extends Block {
        /**
         * Minecraft's campfire is a CampfireBlock with more properties and a block entity, but
         * here it has LIT only.
         */
        Lit() { super(Properties.of()); registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, true)); }
    }

    private static Block register(String name) { return register(name, new Block(Properties.of())); }
    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block); }
}
