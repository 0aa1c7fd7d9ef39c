// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

    /**
     * The properties are ignored, unlike in Minecraft, where they set the stack size and the
     * components.
     */
    public Item(Properties properties) { }

    @Override public Item asItem() { return this; }
    public String getDescriptionId() { Identifier id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
    @Override public String toString() { Identifier id = BuiltInRegistries.ITEM.getKey(this); return id == null ? super.toString() : id.toString(); }

    public static class Properties { }
}
