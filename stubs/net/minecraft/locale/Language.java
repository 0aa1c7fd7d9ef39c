// Stand-in for Minecraft's Language: the en_us.json files.
package net.minecraft.locale;

import com.google.gson.*;
import java.util.*;
import net.minecraft.server.packs.resources.*;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        // Only en_us files load here, whatever language is chosen.
        ResourceManager.listResources("assets", p -> p.endsWith("/lang/en_us.json")).values()
                .forEach(text -> JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString())));
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
