/*
 * Describes the crushing recipe view for JEI. setRecipe places the input item, every crucible
 * variant as the crafting station, and the fluid result. draw paints slot backgrounds, an arrow
 * and a centered note giving the result amount and the jumps needed. The jump count depends on the
 * mbPerJump config value read at draw time, so the note follows the current config.
 */
package com.selnetor.compat;

import com.selnetor.NCConfig;
import com.selnetor.NCItems;
import com.selnetor.SelneTor;
import com.selnetor.recipe.CrushingRecipe;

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
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.fluids.FluidStack;

/** The crushing category: an item crushed in a crucible becomes a fluid, one jump at a time. */
public class CrushingRecipeCategory implements IRecipeCategory<CrushingRecipe> {

    /**
     * JEI identifies this category by this type; recipes registered under it are shown with this
     * layout.
     */
    public static final IRecipeType<CrushingRecipe> TYPE =
            IRecipeType.create(SelneTor.id("crushing"), CrushingRecipe.class);

    /**
     * Canvas size in pixels; draw also uses WIDTH to center the note.
     */
    private static final int WIDTH = 120;
    private static final int HEIGHT = 40;

    private final IDrawable icon;
    private final IDrawable slot;
    private final IDrawable arrow;

    public CrushingRecipeCategory(IGuiHelper guiHelper) {
        // The tab icon is whatever NCItems.iconStack() returns.
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, NCItems.iconStack());
        this.slot = guiHelper.getSlotDrawable();
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public IRecipeType<CrushingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.selnetor.crushing");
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
    public void setRecipe(IRecipeLayoutBuilder builder, CrushingRecipe recipe, IFocusGroup focuses) {
        FluidStack result = recipe.getResult();
        // Slot backgrounds in draw sit one pixel up and left of these item positions, at 9,4 and
        // 90,4, framing the 16-pixel item.
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 5).add(recipe.getInput());
        // Every crucible variant is shown as the crafting station.
        builder.addSlot(RecipeIngredientRole.CRAFTING_STATION, 34, 5).addItemStacks(NCItems.allCrucibleStacks());
        // The fluid output keeps the result's amount and component patch, so the slot shows the
        // exact fluid.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 91, 5)
                .add(result.getFluid(), result.getAmount(), result.getComponentsPatch());
    }

    @Override
    public void draw(CrushingRecipe recipe, IRecipeSlotsView slotsView, GuiGraphicsExtractor graphics, double mouseX,
            double mouseY) {
        slot.draw(graphics, 9, 4);
        slot.draw(graphics, 90, 4);
        arrow.draw(graphics, 58, 5);
        int mbPerJump = NCConfig.mbPerJump();
        // Ceiling division, since a partial jump still costs a jump: 250 mB at 100 per jump gives
        // (250 + 99) / 100 = 3.
        int jumps = (recipe.getResult().getAmount() + mbPerJump - 1) / mbPerJump;
        Component note = Component.translatable("jei.selnetor.jumps", recipe.getResult().getAmount(), jumps);
        Minecraft mc = Minecraft.getInstance();
        // Centered horizontally: a note 80 pixels wide starts at (120 - 80) / 2 = 20, drawn in
        // gray without shadow at y 28.
        graphics.text(mc.font, note, (WIDTH - mc.font.width(note)) / 2, 28, 0xFF808080, false);
    }
}
