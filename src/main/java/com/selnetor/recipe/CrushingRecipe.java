/*
 * A recipe that matches one item against an ingredient and yields a fluid made from a template.
 * Besides the JSON and network codecs, it offers codec factories that take a constructor, so a
 * subclass can reuse both forms and still decode as its own type.
 */
package com.selnetor.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.selnetor.NCRecipes;

import java.util.function.BiFunction;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidStackTemplate;

/** A crushing recipe: an item input and the fluid it turns into. */
public class CrushingRecipe implements Recipe<SingleRecipeInput> {
    protected final Ingredient input;
    /**
     * Kept as a template, not a stack, so that getResult can build a new stack on each call.
     */
    protected final FluidStackTemplate result;

    public CrushingRecipe(Ingredient input, FluidStackTemplate result) {
        this.input = input;
        this.result = result;
    }

    public Ingredient getInput() {
        return input;
    }

    /** A new stack on every call, so callers may change it freely. */
    public FluidStack getResult() {
        return result.create();
    }

    /**
     * matches forwards to this test, so callers holding a bare stack get the same answer without
     * building a SingleRecipeInput.
     */
    public boolean accepts(ItemStack stack) {
        return input.test(stack);
    }

    @Override
    public boolean matches(SingleRecipeInput recipeInput, Level level) {
        return accepts(recipeInput.item());
    }

    @Override
    public RecipeSerializer<? extends CrushingRecipe> getSerializer() {
        return NCRecipes.CRUSHING_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends CrushingRecipe> getType() {
        return NCRecipes.CRUSHING_TYPE.get();
    }

    /** The JSON form, fields "input" and "result", built through the given constructor. */
    public static <T extends CrushingRecipe> MapCodec<T> mapCodec(BiFunction<Ingredient, FluidStackTemplate, T> factory) {
        // Both fields use fieldOf, so a recipe JSON missing "input" or "result" fails to decode.
        return RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC.fieldOf("input").forGetter((T recipe) -> recipe.input),
                FluidStackTemplate.CODEC.fieldOf("result").forGetter((T recipe) -> recipe.result)
        ).apply(instance, factory));
    }

    /** The network form: the input, then the result. */
    public static <T extends CrushingRecipe> StreamCodec<RegistryFriendlyByteBuf, T> streamCodec(
            BiFunction<Ingredient, FluidStackTemplate, T> factory) {
        // Decoding reads the fields in the same order they were written and passes them to
        // factory. ExampleHost.syncRecipes round-trips every synced recipe through this form.
        return StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC, recipe -> recipe.input,
                FluidStackTemplate.STREAM_CODEC, recipe -> recipe.result,
                factory);
    }
}
