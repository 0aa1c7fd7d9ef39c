// Stand-in for KubeJS's data generator: keeps each generated JSON file by its id.
package dev.latvian.mods.kubejs.generator;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.*;

public class KubeDataGenerator {
    public final Map<Identifier, JsonElement> files = new LinkedHashMap<>();
    public void json(Identifier id, JsonElement json) { files.put(id, json); }
}
