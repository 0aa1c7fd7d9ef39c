// Stand-in for NeoForge's DataMapType.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class DataMapType<R, T> {
    private final Identifier id;
    private final ResourceKey<Registry<R>> registryKey;
    private final Codec<T> codec;

    private DataMapType(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) { this.id = id; this.registryKey = registryKey; this.codec = codec; }

    public static <R, T> Builder<R, T> builder(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) { return new Builder<>(new DataMapType<>(id, registryKey, codec)); }

    public Identifier id() { return id; }
    public ResourceKey<Registry<R>> registryKey() { return registryKey; }
    public Codec<T> codec() { return codec; }

    public record Builder<R, T>(DataMapType<R, T> type) {
        public Builder<R, T> synced(Codec<T> networkCodec, boolean mandatory) { return this; }
        public DataMapType<R, T> build() { return type; }
    }
}
