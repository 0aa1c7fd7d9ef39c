// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.*;

public final class ItemUtils {
    public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack filled) {
        if (player.hasInfiniteMaterials()) {
            if (!player.getInventory().contains(filled)) player.getInventory().add(filled);
            return used;
        }
        used.shrink(1);
        if (used.isEmpty()) return filled;
        // If the inventory is full, the filled item is simply lost, whereas Minecraft drops it at
        // the player.
        player.getInventory().add(filled);
        return used;
    }
}
