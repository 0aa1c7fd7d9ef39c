// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.*;

/**
 * Only matching and type lookups exist here, whereas Minecraft's Recipe also declares assemble and
 * other methods.
 */
public interface Recipe<T> {
    boolean matches(T input, Level level);
    RecipeSerializer<? extends Recipe<T>> getSerializer();
    RecipeType<? extends Recipe<T>> getType();
}
