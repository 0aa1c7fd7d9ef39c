// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import net.neoforged.neoforge.registries.datamaps.*;
import org.jspecify.annotations.*;

public interface Holder<T> {
    T value();

    record Reference<T>(Registry<T> registry, T value) implements Holder<T> {
        public <A> @Nullable A getData(DataMapType<T, A> type) { return registry.getDataMap(type).get(registry.getKey(value)); }
    }
}
