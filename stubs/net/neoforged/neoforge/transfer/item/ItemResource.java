// Stand-in for NeoForge's ItemResource.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.transfer.*;

public record ItemResource(Item item) implements Resource {
    public static final ItemResource EMPTY = new ItemResource(Items.AIR);

    /**
     * Only the item is kept and the stack's data components are dropped, whereas NeoForge's
     * ItemResource retains them.
     */
    public static ItemResource of(ItemStack stack) { return stack.isEmpty() ? EMPTY : new ItemResource(stack.getItem()); }
    @Override public boolean isEmpty() { return item == Items.AIR; }
    public ItemStack toStack() { return toStack(1); }
    public ItemStack toStack(int count) { return isEmpty() ? ItemStack.EMPTY : new ItemStack(item, count); }
}
