/*
 * Builds a JEI category listing fired-crucible heat sources. collect reads the HEAT_SOURCES data
 * map on the block registry, drops entries with heat at or below zero or with no item to show, and
 * groups the rest into one Entry per heat value in ascending order. iconFor maps each block to its
 * display item. setRecipe shows an entry's items in one cycling slot and links the fired crucible
 * as a hidden crafting station. draw labels the slot with the heat.
 */
package com.selnetor.compat;

import com.selnetor.NCHeat;
import com.selnetor.NCItems;
import com.selnetor.SelneTor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Lists the fired crucible's heat sources — the blocks declared in {@link NCHeat#HEAT_SOURCES} — grouped
 * by heat.
 */
public class HeatSourceCategory implements IRecipeCategory<HeatSourceCategory.Entry> {

    /** One row: every block at a given heat, drawn as a cycling set of ingredient icons. */
    public record Entry(List<ItemStack> icons, int heat) {
    }

    /**
     * Identifies this category; collect's entries are the recipes shown under it.
     */
    public static final IRecipeType<Entry> TYPE =
            IRecipeType.create(SelneTor.id("heat_source"), Entry.class);

    /**
     * Canvas size: one slot on the left and a text label to its right.
     */
    private static final int WIDTH = 60;
    private static final int HEIGHT = 26;

    private final IDrawable icon;
    private final IDrawable slot;

    public HeatSourceCategory(IGuiHelper guiHelper) {
        // A torch serves as the category's tab icon.
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.TORCH));
        this.slot = guiHelper.getSlotDrawable();
    }

    @Override
    public IRecipeType<Entry> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.selnetor.heat_sources");
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, Entry entry, IFocusGroup focuses) {
        // A heat level with several blocks cycles through all their icons in this one slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 5, 5).addItemStacks(entry.icons());
        // The fired crucible is an invisible crafting station, so it links here without being drawn.
        builder.addInvisibleIngredients(RecipeIngredientRole.CRAFTING_STATION)
                .add(new ItemStack(NCItems.FIRED_CRUCIBLE.get()));
    }

    @Override
    public void draw(Entry entry, IRecipeSlotsView slotsView, GuiGraphicsExtractor graphics, double mouseX,
            double mouseY) {
        // The slot background sits one pixel up and left of the item at 5,5.
        slot.draw(graphics, 4, 4);
        Minecraft mc = Minecraft.getInstance();
        // The heat label sits to the right of the slot, in dark gray without shadow.
        graphics.text(mc.font, Component.translatable("jei.selnetor.heat", entry.heat()), 28, 9,
                0xFF404040, false);
    }

    /** Groups {@link NCHeat#HEAT_SOURCES} with positive heat by heat, ordered low to high. */
    public static List<Entry> collect() {
        // TreeMap keeps heats ascending, so entries come out lowest heat first. Each LinkedHashSet
        // drops duplicate items while keeping the first-seen order.
        Map<Integer, Set<Item>> byHeat = new TreeMap<>();
        BuiltInRegistries.BLOCK.getDataMap(NCHeat.HEAT_SOURCES).forEach((blockId, heatSource) -> {
            // Non-positive heat is left out of the list entirely.
            if (heatSource.heat() <= 0) {
                return;
            }
            Item item = iconFor(BuiltInRegistries.BLOCK.getValue(blockId));
            // Blocks whose icon is air, such as those without an item form, would show an empty
            // slot, so they are skipped.
            if (item != null && item != Items.AIR) {
                // Fire and soul fire at the same heat both map to flint and steel, so the set
                // keeps one icon.
                byHeat.computeIfAbsent(heatSource.heat(), key -> new LinkedHashSet<>()).add(item);
            }
        });
        List<Entry> entries = new ArrayList<>();
        // Each heat's items become plain stacks of one in a single Entry.
        byHeat.forEach((heat, items) -> entries.add(
                new Entry(items.stream().map(ItemStack::new).toList(), heat)));
        return entries;
    }

    /** The item shown for a heat-source block: a lava bucket or flint and steel for lava and fire, else the block's item. */
    private static Item iconFor(Block block) {
        // A missing block maps to air, which collect then filters out.
        if (block == null) {
            return Items.AIR;
        }
        if (block == Blocks.LAVA) {
            return Items.LAVA_BUCKET;
        }
        if (block == Blocks.FIRE || block == Blocks.SOUL_FIRE) {
            return Items.FLINT_AND_STEEL;
        }
        // Blocks with no item form give air here, which collect skips.
        return block.asItem();
    }
}
