// Stand-in for Minecraft's ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.entity.*;

public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level, LivingEntity entity, int seed) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only the item id is used; display context, level, entity and seed are ignored.
        state.texture = stack.isEmpty() ? null : Identifier.fromNamespaceAndPath(id.getNamespace(), "item/" + id.getPath());
    }
}
