// Stand-in for Minecraft's Registry: ids to values in order, with NeoForge's data maps.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.datamaps.*;
import org.jspecify.annotations.*;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<DataMapType<T, ?>, Map<Identifier, ?>> dataMaps = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    public ResourceKey<Registry<T>> key() { return key; }
    /**
     * In this stub, a duplicate id quietly replaces the earlier value, whereas Minecraft's
     * registry rejects a duplicate key.
     */
    public <V extends T> V register(Identifier id, V value) { byId.put(id, value); byValue.put(value, id); return value; }
    public @Nullable T getValue(Identifier id) { return byId.get(id); }
    public @Nullable Identifier getKey(T value) { return byValue.get(value); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }
    public Set<Identifier> keySet() { return byId.keySet(); }
    public com.mojang.serialization.Codec<T> byNameCodec() {
        return Identifier.CODEC.xmap(id -> { T v = getValue(id); if (v == null) throw new IllegalArgumentException("Unknown registry key in " + key.location() + ": " + id); return v; }, this::getKey);
    }

    @SuppressWarnings("unchecked")
    public <A> Map<Identifier, A> getDataMap(DataMapType<T, A> type) { return (Map<Identifier, A>) dataMaps.getOrDefault(type, Map.of()); }
    public <A> void setDataMap(DataMapType<T, A> type, Map<Identifier, A> values) { dataMaps.put(type, values); }
}
