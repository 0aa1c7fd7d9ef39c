/*
 * Describes to the JEI recipe viewer how to show one melting recipe in a 120 by 40 panel: the item
 * input, the fired crucible as the crafting station, the fluid output, and a centred line giving
 * the fluid amount. The constructor builds the icon, slot frame and arrow drawables once from the
 * GUI helper, and they are reused for every recipe. setRecipe places the ingredient slots, and
 * draw paints the frames, the arrow and the text under them. TYPE is the key that NCJEIPlugin uses
 * to attach recipes and catalysts to this category.
 */
package com.selnetor.compat;

import com.selnetor.NCItems;
import com.selnetor.SelneTor;
import com.selnetor.recipe.MeltingRecipe;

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
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

/** JEI category for melting recipes. */
public class MeltingRecipeCategory implements IRecipeCategory<MeltingRecipe> {

    /**
     * The id must not clash with any other category's type, since NCJEIPlugin registers recipes
     * and catalysts under this exact key.
     */
    public static final IRecipeType<MeltingRecipe> TYPE = IRecipeType.create(
            SelneTor.id("melting"), MeltingRecipe.class);

    /**
     * WIDTH also drives the text centring in draw, so a new panel width keeps the amount line
     * centred.
     */
    private static final int WIDTH = 120;
    private static final int HEIGHT = 40;

    private final IDrawable icon;
    private final IDrawable slot;
    private final IDrawable arrow;

    public MeltingRecipeCategory(IGuiHelper guiHelper) {
        // The tab icon is a fired crucible item stack, the same item set as this category's
        // catalyst.
        this.icon = guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK, new ItemStack(NCItems.FIRED_CRUCIBLE.get()));
        this.slot = guiHelper.getSlotDrawable();
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public IRecipeType<MeltingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.selnetor.melting");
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
    public void setRecipe(IRecipeLayoutBuilder builder, MeltingRecipe recipe, IFocusGroup focuses) {
        FluidStack result = recipe.getResult();
        // Each slot's frame is painted in draw one pixel up and left of its position, for example
        // the input at (10, 5) gets its frame at (9, 4), so moving a slot means moving its frame
        // too.
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 5).add(recipe.getInput());
        // The fired crucible is the required catalyst.
        builder.addSlot(RecipeIngredientRole.CRAFTING_STATION, 34, 5)
                .add(new ItemStack(NCItems.FIRED_CRUCIBLE.get()));
        // Passing the components patch along with fluid and amount keeps any data components of
        // the result on the displayed stack.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 91, 5)
                .add(result.getFluid(), result.getAmount(), result.getComponentsPatch());
    }

    @Override
    public void draw(MeltingRecipe recipe, IRecipeSlotsView slotsView, GuiGraphicsExtractor graphics,
            double mouseX, double mouseY) {
        // Only the input and output slots get frames; the crucible slot at (34, 5) has none.
        slot.draw(graphics, 9, 4);
        slot.draw(graphics, 90, 4);
        arrow.draw(graphics, 58, 5);

        // The result amount is passed as the argument of the translation key.
        Component text = Component.translatable("jei.selnetor.melt_amount",
                recipe.getResult().getAmount());
        Font font = Minecraft.getInstance().font;
        // Integer centring: with text 60 pixels wide, x is (120 - 60) / 2 = 30; the colour is
        // ARGB, with the FF alpha making the grey opaque.
        graphics.text(font, text, (WIDTH - font.width(text)) / 2, 28, 0xFF808080, false);
    }
}
