/*
 * These tests check what the JEI, Jade and KubeJS integrations hand to those mods. For JEI, they
 * cover the categories, their recipes and catalysts, and the crushing layout and text. For Jade,
 * they cover the tooltip lines for both crucible kinds. For KubeJS, they check how a heatSources
 * script becomes a generated data map that changes block heat after ExampleHost.load. Scripts are
 * listeners on NCKubeEvents.HEAT_SOURCES and are cleared after every test, so no script reaches a
 * later test's load.
 */
package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.selnetor.block.CrucibleBlockEntity;
import com.selnetor.block.FiredCrucibleBlockEntity;
import com.selnetor.compat.CrushingRecipeCategory;
import com.selnetor.compat.HeatSourceCategory;
import com.selnetor.compat.HeatSourcesKubeEvent;
import com.selnetor.compat.MeltingRecipeCategory;
import com.selnetor.compat.NCKubeEvents;
import com.selnetor.example.ExampleHost;
import com.selnetor.recipe.ClientRecipeCache;
import com.selnetor.recipe.CrushingRecipe;

import java.util.List;
import java.util.function.Consumer;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;

/** Jobs 13 to 15: what the JEI, Jade and KubeJS plug-ins give those mods. */
class CompatTest extends HostTest {

    @AfterEach
    void dropListeners() {
        // Without this, a script added by one test would run again in the next test's
        // ExampleHost.load.
        NCKubeEvents.HEAT_SOURCES.listeners.clear();
    }

    @Test
    void jeiRegistersThreeCategoriesWithRecipesAndCatalysts() throws Exception {
        ExampleHost.Jei jei = ExampleHost.jei();
        // The categories come in this order: crushing, melting, heat sources.
        assertEquals(List.of(CrushingRecipeCategory.TYPE, MeltingRecipeCategory.TYPE, HeatSourceCategory.TYPE),
                jei.categories().categories.stream().map(IRecipeCategory::getRecipeType).toList());
        // JEI gets exactly the client cache's lists, so JEI shows only recipes that were synced.
        assertEquals(ClientRecipeCache.crushing(), jei.recipes().recipes.get(CrushingRecipeCategory.TYPE));
        assertEquals(ClientRecipeCache.melting(), jei.recipes().recipes.get(MeltingRecipeCategory.TYPE));
        // One heat source entry for each heat level: 1, 2 and 3.
        assertEquals(3, jei.recipes().recipes.get(HeatSourceCategory.TYPE).size());
        // Compared through toString, so the stacks are matched by their printed count and item.
        assertEquals(NCItems.allCrucibleStacks().toString(), jei.catalysts().stations.get(CrushingRecipeCategory.TYPE).toString());
        assertSame(NCItems.FIRED_CRUCIBLE.get(), jei.catalysts().stations.get(MeltingRecipeCategory.TYPE).get(0).getItem());
        assertSame(NCItems.FIRED_CRUCIBLE.get(), jei.catalysts().stations.get(HeatSourceCategory.TYPE).get(0).getItem());

        @SuppressWarnings("unchecked")
        IRecipeCategory<CrushingRecipe> crushing = (IRecipeCategory<CrushingRecipe>) jei.categories().categories.get(0);
        CrushingRecipe leaves = ClientRecipeCache.crushing().get(0);
        IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
        crushing.setRecipe(layout, leaves, null);
        // The layout's slots go input, crafting station, output.
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.CRAFTING_STATION, RecipeIngredientRole.OUTPUT),
                layout.slots.stream().map(IRecipeLayoutBuilder.Slot::role).toList());
        assertSame(leaves.getInput(), layout.slots.get(0).shown().get(0));
        // The station slot lists 12 crucible stacks.
        assertEquals(12, layout.slots.get(1).shown().size());
        assertEquals(250, ((FluidStack) layout.slots.get(2).shown().get(0)).getAmount());
        // The config changes after the layout is set, yet the text uses 100 mB per jump: 250 mB
        // needs 3 jumps. This shows the jump count is read when drawing.
        config("[wooden_crucible]\nmb_per_jump = 100\n");
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        crushing.draw(leaves, null, graphics, 0, 0);
        assertEquals("250 mB in 3 jumps", graphics.texts.get(0).text());
    }

    @Test
    void heatSourcesGroupByHeatAndSkipZero() throws Exception {
        // A heat of 0 is added for glowstone; the rows checked below show heat 0 gets no row.
        script(event -> event.add("minecraft:glowstone", 0));
        ExampleHost.load(dir);
        List<HeatSourceCategory.Entry> rows = HeatSourceCategory.collect();
        assertEquals(List.of(1, 2, 3), rows.stream().map(HeatSourceCategory.Entry::heat).toList());
        assertEquals("[1 minecraft:torch]", rows.get(0).icons().toString());
        assertEquals("[1 minecraft:campfire, 1 minecraft:flint_and_steel]", rows.get(1).icons().toString());
        assertEquals("[1 minecraft:lava_bucket, 1 minecraft:magma_block]", rows.get(2).icons().toString());
    }

    @Test
    void jadeShowsWhatIsLeftAndTheHeat() throws Exception {
        CrucibleBlockEntity wooden = place(level, NCBlocks.CRUCIBLES.get("oak").get());
        assertEquals(List.of(), tooltip(wooden));
        use(new Player(level), new ItemStack(item("oak_leaves")));
        // At the default rate implied by these numbers, 20 mB per jump, 250 mB needs 13 jumps,
        // since 12.5 rounds up.
        assertEquals(List.of("To crush: block.minecraft.oak_leaves (250 mB)", "Jumps left: 13"), tooltip(wooden));

        level.setBlockAndUpdate(pos.below(), Blocks.MAGMA_BLOCK.defaultBlockState());
        FiredCrucibleBlockEntity fired = place(level, NCBlocks.FIRED_CRUCIBLE.get());
        use(new Player(level), new ItemStack(item("netherrack")));
        // Before the first tick the fired crucible reports no heat, even with magma below.
        assertEquals(List.of("No heat", "To melt: block.minecraft.netherrack (1000 mB)"), tooltip(fired));
        level.tick();
        // After one tick the magma's heat 3 is read, and the melt shows a time left.
        assertEquals(List.of("Heat: 3", "To melt: block.minecraft.netherrack (1000 mB)", "Time left: 60s"), tooltip(fired));
    }

    @Test
    void kubeJsScriptBecomesAGeneratedHeatMap() throws Exception {
        assertTrue(ExampleHost.generated.isEmpty());
        // Removing glowstone twice leaves one removal, and the later add replaces it with heat 2.
        // The torch is removed. The unknown block and the malformed tag are dropped. Stone's
        // negative heat becomes 0, as the JSON below shows.
        script(event -> {
            event.remove("minecraft:glowstone");
            event.remove("minecraft:glowstone");
            event.add("minecraft:glowstone", 2);
            event.remove("minecraft:torch");
            event.add("minecraft:no_such_block", 1);
            event.remove("#Not A Tag");
            event.add("minecraft:stone", -5);
        });
        ExampleHost.load(dir);
        JsonObject file = ExampleHost.generated.get("data/selnetor/data_maps/block/heat_sources.json").getAsJsonObject();
        assertEquals("{\"replace\":false,\"values\":{\"minecraft:glowstone\":{\"heat\":2},\"minecraft:stone\":{\"heat\":0}},"
                + "\"remove\":[\"minecraft:torch\"]}", file.toString());
        assertEquals(2, NCHeat.heatOf(Blocks.GLOWSTONE.defaultBlockState()));
        assertEquals(0, NCHeat.heatOf(Blocks.TORCH.defaultBlockState()));
        // With replace false, the generated map merges over the mod's own data, so lava keeps its
        // heat of 3.
        assertEquals(3, NCHeat.heatOf(Blocks.LAVA.defaultBlockState()));

        // removeAll writes replace true with no values, which clears every heat, lava's included.
        script(HeatSourcesKubeEvent::removeAll);
        ExampleHost.load(dir);
        assertEquals("{\"replace\":true,\"values\":{},\"remove\":[]}",
                ExampleHost.generated.get("data/selnetor/data_maps/block/heat_sources.json").toString());
        assertEquals(0, NCHeat.heatOf(Blocks.LAVA.defaultBlockState()));

        // An empty script generates no file. Because load removes the previous pack, the torch
        // gets back its heat of 1.
        NCKubeEvents.HEAT_SOURCES.listeners.clear();
        script(event -> { });
        ExampleHost.load(dir);
        assertTrue(ExampleHost.generated.isEmpty());
        assertEquals(1, NCHeat.heatOf(Blocks.TORCH.defaultBlockState()));
    }

    /** The lines Jade shows for the block entity, from the providers registered for its block. */
    private static List<String> tooltip(BlockEntity be) throws Exception {
        ITooltip tooltip = new ITooltip();
        // Only the providers Jade registered for this block run, each against a fresh accessor for
        // the block entity.
        for (IBlockComponentProvider provider : ExampleHost.jade().providersFor(be.getBlockState().getBlock())) {
            provider.appendTooltip(tooltip, new BlockAccessor(be), null);
        }
        return tooltip.lines.stream().map(Component::getString).toList();
    }

    /** Adds a script listener to the heatSources event. */
    private static void script(Consumer<HeatSourcesKubeEvent> script) {
        // Wraps the script as a listener that casts the generic event to HeatSourcesKubeEvent
        // before calling it.
        NCKubeEvents.HEAT_SOURCES.listeners.add(event -> script.accept((HeatSourcesKubeEvent) event));
    }
}
