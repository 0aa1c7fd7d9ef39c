/*
 * Registers two recipe types, crushing and melting, each paired with a serializer, in two deferred
 * registries that register attaches to the mod bus. Both serializers reuse CrushingRecipe's map
 * codec and stream codec factories, each passing its own constructor. As a result, melting recipes
 * are read from data and sent over the network in the same layout as crushing recipes.
 */
package com.selnetor;

import com.selnetor.recipe.CrushingRecipe;
import com.selnetor.recipe.MeltingRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NCRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, SelneTor.MODID);

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, SelneTor.MODID);

    /**
     * The type instance is created inside the supplier, so get() is valid only after registration;
     * the datapack sync in SelneTor relies on this.
     */
    public static final Supplier<RecipeType<CrushingRecipe>> CRUSHING_TYPE =
            RECIPE_TYPES.register("crushing", () -> RecipeType.simple(SelneTor.id("crushing")));

    public static final Supplier<RecipeSerializer<CrushingRecipe>> CRUSHING_SERIALIZER =
            SERIALIZERS.register("crushing", () -> new RecipeSerializer<>(
                    CrushingRecipe.mapCodec(CrushingRecipe::new),
                    CrushingRecipe.streamCodec(CrushingRecipe::new)));

    public static final Supplier<RecipeType<MeltingRecipe>> MELTING_TYPE =
            RECIPE_TYPES.register("melting", () -> RecipeType.simple(SelneTor.id("melting")));

    /**
     * Built from CrushingRecipe's codec factories with MeltingRecipe::new, so any change to the
     * crushing format changes the melting format too.
     */
    public static final Supplier<RecipeSerializer<MeltingRecipe>> MELTING_SERIALIZER =
            SERIALIZERS.register("melting", () -> new RecipeSerializer<>(
                    CrushingRecipe.mapCodec(MeltingRecipe::new),
                    CrushingRecipe.streamCodec(MeltingRecipe::new)));

    public static void register(IEventBus modEventBus) {
        SERIALIZERS.register(modEventBus);
        RECIPE_TYPES.register(modEventBus);
    }
}
