// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final Identifier id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, Identifier id) { this.registryKey = registryKey; this.id = id; }

    public Identifier getId() { return id; }

    @Override @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up in the registry on every call, whereas NeoForge binds the holder once
        // and reuses it.
        Object value = BuiltInRegistries.byKey(registryKey).getValue(id);
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + id);
        return (T) value;
    }
}
