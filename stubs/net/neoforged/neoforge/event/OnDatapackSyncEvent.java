// Stand-in for NeoForge's OnDatapackSyncEvent.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.bus.api.*;

/**
 * Names no players, unlike NeoForge's event, which tells which players are being synced.
 */
public class OnDatapackSyncEvent extends Event {
    private final Set<RecipeType<?>> recipeTypes = new LinkedHashSet<>();

    public void sendRecipes(RecipeType<?>... types) { recipeTypes.addAll(List.of(types)); }
    public Set<RecipeType<?>> getRecipeTypes() { return recipeTypes; }
}
