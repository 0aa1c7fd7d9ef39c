/*
 * Registers the mod's items: one block item per wooden crucible, a plain clay ball, and block
 * items for the clay and terracotta crucibles. The static block walks NCBlocks.CRUCIBLES, so
 * NCBlocks is initialized first and the list keeps its wood order. iconStack and allCrucibleStacks
 * resolve the deferred items, so they work only after item registration.
 */
package com.selnetor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NCItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(SelneTor.MODID);

    // BlockItems for the crucibles, in the same order as NCBlocks.CRUCIBLES.
    public static final List<DeferredItem<BlockItem>> CRUCIBLES = new ArrayList<>();

    static {
        // Each block item takes its id from its block's id, e.g. "oak_crucible".
        NCBlocks.CRUCIBLES.forEach((wood, block) -> CRUCIBLES.add(ITEMS.registerSimpleBlockItem(block)));
    }

    public static final DeferredItem<Item> UNFIRED_CLAY_BALL = ITEMS.registerSimpleItem("unfired_clay_ball");

    public static final DeferredItem<BlockItem> UNFIRED_CRUCIBLE =
            ITEMS.registerSimpleBlockItem(NCBlocks.UNFIRED_CRUCIBLE);

    public static final DeferredItem<BlockItem> FIRED_CRUCIBLE =
            ITEMS.registerSimpleBlockItem(NCBlocks.FIRED_CRUCIBLE);

    /** A stack of the first wooden crucible, for use as an icon. */
    public static ItemStack iconStack() {
        // Index 0 is oak, the first wood in NCBlocks's static block, so the list is never empty
        // here.
        return new ItemStack(CRUCIBLES.get(0).get());
    }

    /** One stack of every wooden crucible. */
    public static List<ItemStack> allCrucibleStacks() {
        return CRUCIBLES.stream().map(item -> new ItemStack(item.get())).toList();
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
