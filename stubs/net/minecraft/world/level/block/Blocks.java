// Stand-in for Minecraft's Blocks: the vanilla blocks the mod's code and data name.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = register("air", Properties.of().noOcclusion());
    public static final Block STONE = register("stone", Properties.of().strength(1.5F));
    public static final Block COBBLESTONE = register("cobblestone", Properties.of().strength(2.0F));
    public static final Block NETHERRACK = register("netherrack", Properties.of().strength(0.4F));
    public static final Block GLOWSTONE = register("glowstone", Properties.of().strength(0.3F));
    public static final Block CLAY = register("clay", Properties.of().strength(0.6F));
    public static final Block TERRACOTTA = register("terracotta", Properties.of().strength(1.25F));
    public static final Block OAK_PLANKS = planks("oak");
    public static final Block SPRUCE_PLANKS = planks("spruce");
    public static final Block BIRCH_PLANKS = planks("birch");
    public static final Block JUNGLE_PLANKS = planks("jungle");
    public static final Block ACACIA_PLANKS = planks("acacia");
    public static final Block DARK_OAK_PLANKS = planks("dark_oak");
    public static final Block PALE_OAK_PLANKS = planks("pale_oak");
    public static final Block MANGROVE_PLANKS = planks("mangrove");
    public static final Block CHERRY_PLANKS = planks("cherry");
    public static final Block BAMBOO_PLANKS = planks("bamboo");
    public static final Block CRIMSON_PLANKS = planks("crimson");
    public static final Block WARPED_PLANKS = planks("warped");
    public static final Block WATER = register("water", Properties.of().noOcclusion());
    public static final Block LAVA = register("lava", Properties.of().noOcclusion());
    public static final Block FIRE = register("fire", Properties.of().noOcclusion());
    public static final Block SOUL_FIRE = register("soul_fire", Properties.of().noOcclusion());
    public static final Block TORCH = register("torch", Properties.of().noOcclusion());
    public static final Block WALL_TORCH = register("wall_torch", Properties.of().noOcclusion());
    public static final Block CAMPFIRE = register("campfire", new Lit(Properties.of().strength(2.0F)));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new Lit(Properties.of().strength(2.0F)));
    public static final Block MAGMA_BLOCK = register("magma_block", Properties.of().strength(0.5F));

    static {
        for (String tree : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "pale_oak", "mangrove", "cherry", "azalea", "flowering_azalea")) {
            register(tree + "_leaves", Properties.of().strength(0.2F).noOcclusion());
        }
    }

    // A block whose states carry LIT, lit unless set otherwise.
    private static final class Lit extends Block {
        Lit(Properties properties) { super(properties); registerDefaultState(defaultBlockState().setValue(BlockStateProperties.LIT, true)); }
    }

    private static Block planks(String wood) { return register(wood + "_planks", Properties.of().strength(2.0F)); }
    private static Block register(String name, Properties properties) { return register(name, new Block(properties)); }
    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block); }
}
