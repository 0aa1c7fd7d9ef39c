// Stand-in for Minecraft's Items: those named, and each vanilla block's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item TORCH = register("torch", new BlockItem(Blocks.TORCH, new Item.Properties(), Blocks.WALL_TORCH));
    /**
     * These four items are plain Items, whereas Minecraft uses BucketItem and FlintAndSteelItem.
     */
    public static final Item BUCKET = register("bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item LAVA_BUCKET = register("lava_bucket");
    public static final Item FLINT_AND_STEEL = register("flint_and_steel");

    static {
        List<Block> noItem = List.of(Blocks.AIR, Blocks.WATER, Blocks.LAVA, Blocks.FIRE, Blocks.SOUL_FIRE, Blocks.WALL_TORCH);
        for (Identifier id : List.copyOf(BuiltInRegistries.BLOCK.keySet())) {
            Block block = BuiltInRegistries.BLOCK.getValue(id);
            if (!noItem.contains(block) && !BuiltInRegistries.ITEM.containsKey(id)) BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item); }
}
