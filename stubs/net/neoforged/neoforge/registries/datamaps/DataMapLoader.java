// Stand-in for NeoForge's data map loading, pack by pack, with replace and remove.
package net.neoforged.neoforge.registries.datamaps;

import com.google.gson.*;
import com.mojang.logging.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import org.slf4j.*;

public final class DataMapLoader {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SuppressWarnings("unchecked")
    public static <R, T> void load(DataMapType<R, T> type) {
        Registry<R> registry = (Registry<R>) BuiltInRegistries.byKey(type.registryKey());
        String path = "data/" + type.id().getNamespace() + "/data_maps/" + type.registryKey().location().getPath() + "/" + type.id().getPath() + ".json";
        Map<Identifier, T> values = new LinkedHashMap<>();
        for (String text : ResourceManager.getResourceStack(path)) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
            if (json.has("values")) json.getAsJsonObject("values").entrySet().forEach(e -> {
                // A tag key such as "#ns:path" is skipped here, whereas NeoForge applies the value
                // to every member of the tag.
                Identifier id = Identifier.tryParse(e.getKey());
                if (id == null || !registry.containsKey(id)) return;
                // The entry goes to the codec as it stands, whereas NeoForge also accepts an
                // object holding "value" and "replace".
                try { values.put(id, type.codec().decode(e.getValue())); }
                catch (IllegalArgumentException ex) { LOGGER.error("Data map {}: refusing {}: {}", type.id(), id, ex.getMessage()); }
            });
            if (json.has("remove")) for (JsonElement e : json.getAsJsonArray("remove")) {
                // The stand-in ships no block tags, so a tag names nothing to remove.
                Identifier id = e.getAsString().startsWith("#") ? null : Identifier.tryParse(e.getAsString());
                if (id != null) values.remove(id);
            }
        }
        registry.setDataMap(type, values);
    }
}
