/*
 * Keeps ClientRecipeCache in step with the client's connection. On each recipe sync it unwraps the
 * crushing and melting holders into two recipe lists and passes them to set, crushing first. On
 * logout it calls clear.
 */
package com.selnetor.client;

import com.selnetor.NCRecipes;
import com.selnetor.recipe.ClientRecipeCache;

import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeMap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RecipesReceivedEvent;

/**
 * Caches the crushing and melting recipes synced from the server on the client whenever
 * {@link RecipesReceivedEvent} fires, and clears the cache on logging out.
 */
@EventBusSubscriber(modid = "selnetor", value = Dist.CLIENT)
public final class NCClientRecipes {
    /**
     * Not instantiable: the event bus only calls the static handlers.
     */
    private NCClientRecipes() {
    }

    @SubscribeEvent
    public static void onRecipesReceived(RecipesReceivedEvent event) {
        RecipeMap recipes = event.getRecipeMap();
        // Argument order matters: the crushing list is passed first, then the melting list.
        ClientRecipeCache.set(
                recipes.byType(NCRecipes.CRUSHING_TYPE.get()).stream().map(RecipeHolder::value).toList(),
                recipes.byType(NCRecipes.MELTING_TYPE.get()).stream().map(RecipeHolder::value).toList());
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // The cached recipes came from the server being left, so they are dropped with the
        // connection.
        ClientRecipeCache.clear();
    }
}
