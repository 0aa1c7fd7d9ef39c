/*
 * Keeps the latest crushing and melting recipe lists for client readers. set replaces both lists
 * wholesale, and the volatile fields let other threads see the new lists; the cache starts empty
 * and clear returns it to empty.
 */
package com.selnetor.recipe;

import java.util.List;

/** Client-side copy of the crushing and melting recipes, read by the recipe viewer plugin. */
public final class ClientRecipeCache {

    private static volatile List<CrushingRecipe> crushing = List.of();
    private static volatile List<MeltingRecipe> melting = List.of();

    private ClientRecipeCache() {}

    public static List<CrushingRecipe> crushing() {
        return crushing;
    }

    public static List<MeltingRecipe> melting() {
        return melting;
    }

    public static void set(List<CrushingRecipe> newCrushing, List<MeltingRecipe> newMelting) {
        // List.copyOf yields an unmodifiable snapshot, so later changes to the caller's lists are
        // not seen, and it throws NullPointerException on a null list or element.
        crushing = List.copyOf(newCrushing);
        melting = List.copyOf(newMelting);
    }

    public static void clear() {
        set(List.of(), List.of());
    }
}
