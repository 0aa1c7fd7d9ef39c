// Stand-in for Minecraft's Holder: a registered value that answers data map lookups.
package net.minecraft.core;

import net.neoforged.neoforge.registries.datamaps.*;
import org.jspecify.annotations.*;

public record Holder<T>(Registry<T> registry, T value) {
    public <A> @Nullable A getData(DataMapType<T, A> type) { return registry.getDataMap(type).get(registry.getKey(value)); }
}
