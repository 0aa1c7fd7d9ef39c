// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();
    public boolean add(ItemStack stack) { items.add(stack.copy()); stack.setCount(0); return true; }
    public boolean contains(ItemStack stack) { return items.stream().anyMatch(s -> s.getItem() == stack.getItem()); }
}
