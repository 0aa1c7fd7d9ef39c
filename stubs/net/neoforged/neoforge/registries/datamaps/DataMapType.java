// Stand-in for NeoForge's DataMapType: values attached to registry entries by data files.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record DataMapType<R, T>(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
    public static <R, T> DataMapType<R, T> builder(Identifier id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) { return new DataMapType<>(id, registryKey, codec); }
    /**
     * Both arguments are ignored, whereas NeoForge keeps them in order to sync the values to
     * clients.
     */
    public DataMapType<R, T> synced(Codec<T> networkCodec, boolean mandatory) { return this; }
    public DataMapType<R, T> build() { return this; }
}
