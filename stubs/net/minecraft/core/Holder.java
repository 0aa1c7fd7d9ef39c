// Stand-in for Minecraft's Holder: a registered value that answers data-map lookups.
package net.minecraft.core;

import net.neoforged.neoforge.registries.datamaps.DataMapType;
import org.jspecify.annotations.Nullable;

public interface Holder<T> {
    T value();

    record Reference<T>(Registry<T> registry, T value) implements Holder<T> {
        public <A> @Nullable A getData(DataMapType<T, A> type) { return registry.getDataMap(type).get(registry.getKey(value)); }
    }
}
