package com.selnetor.recipe;

import com.selnetor.NCRecipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.fluids.FluidStackTemplate;

/**
 * A melting recipe: an item input and a fluid result. It shares the {@code input -> result} shape of
 * {@link CrushingRecipe} and only differs in serializer and recipe type.
 */
public class MeltingRecipe extends CrushingRecipe {
    /**
     * The result is a template, not a stack; the category reads it back through getResult as a
     * FluidStack.
     */
    public MeltingRecipe(Ingredient input, FluidStackTemplate result) {
        super(input, result);
    }

    @Override
    public RecipeSerializer<MeltingRecipe> getSerializer() {
        // Overriding serializer and type is what separates melting from crushing recipes; without
        // it they would be read as crushing.
        return NCRecipes.MELTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<MeltingRecipe> getType() {
        return NCRecipes.MELTING_TYPE.get();
    }
}
