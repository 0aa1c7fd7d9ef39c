// Stand-in for NeoForge's DeferredRegister: entries made on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
        // A repeated name replaces the earlier entry here, whereas NeoForge throws on a duplicate
        // registration.
        entries.put(id, supplier);
        return createHolder(id);
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(Identifier id) { return new DeferredHolder<>(key, id); }

    /**
     * Entries can still be added after the event, whereas NeoForge refuses new ones once
     * RegisterEvent has fired.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach((id, supplier) -> event.register(key, id, supplier::get))); }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) { super(Registries.BLOCK, namespace); }
        @Override protected <I extends Block> DeferredHolder<Block, I> createHolder(Identifier id) { return new DeferredBlock<>(id); }
        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<Properties, ? extends B> factory, Supplier<Properties> properties) {
            // The factory gets Properties with no id set, unlike NeoForge, which stamps the
            // registry key on them first.
            return (DeferredBlock<B>) this.<B>register(name, () -> factory.apply(properties.get()));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }
        @Override protected <I extends Item> DeferredHolder<Item, I> createHolder(Identifier id) { return new DeferredItem<>(id); }
        public DeferredItem<Item> registerSimpleItem(String name) { return (DeferredItem<Item>) this.<Item>register(name, () -> new Item(new Item.Properties())); }
        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block) {
            return (DeferredItem<BlockItem>) this.<BlockItem>register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
        }
    }
}
