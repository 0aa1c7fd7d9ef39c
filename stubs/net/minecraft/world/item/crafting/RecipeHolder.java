// Stand-in for Minecraft's RecipeHolder.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

/**
 * Keyed by a bare Identifier here; Minecraft's holder holds a ResourceKey.
 */
public record RecipeHolder<T extends Recipe<?>>(Identifier id, T value) { }
