package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.selnetor.block.AbstractCrucibleBlockEntity;
import com.selnetor.example.ExampleHost;
import com.selnetor.recipe.CrushingRecipe;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

/** Jobs 1 to 3: the mod loads, its config is read, and its recipes and heat map decode. */
class LoadTest extends HostTest {

    @Test
    void loadRegistersEverything() {
        assertEquals(14, count(BuiltInRegistries.BLOCK.keySet()));
        assertEquals(15, count(BuiltInRegistries.ITEM.keySet()));
        assertEquals(2, count(BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet()));
        assertEquals(2, count(BuiltInRegistries.RECIPE_TYPE.keySet()));
        assertEquals(2, count(BuiltInRegistries.RECIPE_SERIALIZER.keySet()));

        // The tab order is fixed: oak first, warped at 11 and the fired crucible last at 13.
        List<ItemStack> functional = ExampleHost.tabs.get(0).getEntries();
        assertEquals(14, functional.size());
        assertEquals("selnetor:oak_crucible", functional.get(0).getItem().toString());
        assertEquals("selnetor:warped_crucible", functional.get(11).getItem().toString());
        assertSame(NCItems.FIRED_CRUCIBLE.get(), functional.get(13).getItem());
        assertSame(NCItems.UNFIRED_CLAY_BALL.get(), ExampleHost.tabs.get(1).getEntries().get(0).getItem());

        assertEquals(4, ExampleHost.capabilities.getRegistrations().size());
        AbstractCrucibleBlockEntity crucible = place(level, NCBlocks.CRUCIBLES.get("birch").get());
        // The capability lookup must give back the crucible's own handler instances.
        assertSame(crucible.getItemHandler(), level.getCapability(Capabilities.Item.BLOCK, pos, null));
        assertSame(crucible.getFluidHandler(), level.getCapability(Capabilities.Fluid.BLOCK, pos, null));

        // Magma has heat 3 in the shipped map; a block absent from it, like stone, has 0.
        assertEquals(3, NCHeat.heatOf(Blocks.MAGMA_BLOCK.defaultBlockState()));
        assertEquals(0, NCHeat.heatOf(Blocks.STONE.defaultBlockState()));
    }

    @Test
    void configFileSetsValuesAndOutOfRangeFallsBack() throws Exception {
        // capacity 10 is out of range and falls back to 1000; the unset minimum fall distance
        // keeps its 0.5 default.
        config("""
                [wooden_crucible]
                capacity = 10
                mb_per_jump = 50
                mobs_can_crush = false
                [fired_crucible]
                seconds_per_bucket_at_heat_1 = 60
                """);
        assertEquals(50, NCConfig.mbPerJump());
        assertFalse(NCConfig.mobsCanCrush());
        assertEquals(60, NCConfig.secondsPerBucketAtHeat1());
        assertEquals(1000, NCConfig.capacity());
        assertEquals(0.5, NCConfig.minFallDistance());
    }

    @Test
    void recipesAndHeatDecodeAndMalformedEntriesAreSkipped() throws Exception {
        // One test pack: a crushing recipe without an amount, and a heat map with glowstone at
        // 1001 and stone at 1.
        ResourceManager.addPack(Map.of("data/selnetortest/recipe/no_amount.json", JsonParser.parseString(
                "{\"type\": \"selnetor:crushing\", \"input\": \"minecraft:stone\", \"result\": {\"id\": \"minecraft:water\"}}"),
                "data/selnetor/data_maps/block/heat_sources.json", JsonParser.parseString(
                "{\"values\": {\"minecraft:glowstone\": {\"heat\": 1001}, \"minecraft:stone\": {\"heat\": 1}}}")));
        // The level is loaded again so the new pack is read.
        level = ExampleHost.load(dir);
        CrushingRecipe leaves = level.recipeAccess().getRecipeFor(NCRecipes.CRUSHING_TYPE.get(),
                new SingleRecipeInput(new ItemStack(item("cherry_leaves"))), level)
                .orElseThrow().value();
        // Cherry leaves crush to 250 mB of water, as oak leaves do.
        assertEquals(250, leaves.getResult().getAmount());
        assertSame(Fluids.WATER, leaves.getResult().getFluid());
        FluidStack lava = level.recipeAccess().getRecipeFor(NCRecipes.MELTING_TYPE.get(),
                new SingleRecipeInput(new ItemStack(item("netherrack"))), level).orElseThrow().value().getResult();
        // Netherrack melts into a full 1000 mB of lava.
        assertEquals(1000, lava.getAmount());
        // The test recipe with no amount is refused; the three shipped and the test's glowstone one load.
        assertEquals(4, level.recipeAccess().recipeMap().values().size());
        // The heat over 1000 is refused; the pack's other entry and the shipped map stand.
        assertEquals(0, NCHeat.heatOf(Blocks.GLOWSTONE.defaultBlockState()));
        assertEquals(1, NCHeat.heatOf(Blocks.STONE.defaultBlockState()));
        assertEquals(1, NCHeat.heatOf(Blocks.TORCH.defaultBlockState()));
    }

    private static long count(java.util.Set<Identifier> ids) {
        // Vanilla ids are left out, so only the mod's own registrations are counted.
        return ids.stream().filter(id -> id.getNamespace().equals(SelneTor.MODID)).count();
    }
}
