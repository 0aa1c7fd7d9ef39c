package com.selnetor.compat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selnetor.SelneTor;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.ScriptType;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * KubeJS support for the crucible heat data map. {@link HeatSourcesKubeEvent} is exposed as the
 * {@code heatSources} event; the changes a script makes are written as a generated
 * {@code heat_sources} data-map file.
 */
public class NCKubeJSPlugin implements KubeJSPlugin {
    /**
     * Resolves under this mod's namespace to the path the error message below points datapack
     * authors to.
     */
    private static final Identifier HEAT_FILE = SelneTor.id("data_maps/block/heat_sources");

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        registry.register(NCKubeEvents.GROUP);
    }

    @Override
    public void generateData(KubeDataGenerator dataGenerator) {
        // The installed KubeJS may differ from the version built against; a missing or changed API
        // surfaces as a LinkageError, which is logged instead of crashing.
        try {
            // With no script listening, no file is written and any datapack version stays in
            // effect.
            if (!NCKubeEvents.HEAT_SOURCES.hasListeners()) {
                return;
            }

            HeatSourcesKubeEvent event = new HeatSourcesKubeEvent();
            NCKubeEvents.HEAT_SOURCES.post(ScriptType.SERVER, event);
            // A posted event that changed nothing also writes no file, so an empty data map never
            // overrides datapacks.
            if (!event.hasChanges()) {
                return;
            }

            dataGenerator.json(HEAT_FILE, toDataMapJson(event));
        } catch (LinkageError e) {
            SelneTor.LOGGER.error("SelneTor: this KubeJS version is missing an API the heatSources event needs. Use a datapack file at data/selnetor/data_maps/block/heat_sources.json instead.", e);
        }
    }

    /** Build the heat_sources data-map document from the collected changes. */
    private static JsonObject toDataMapJson(HeatSourcesKubeEvent event) {
        // Keys follow the data-map format: replace, values and remove.
        JsonObject root = new JsonObject();
        // removeAll maps to the data map's replace flag.
        root.addProperty("replace", event.removeAll);

        // Added entries; negative heat is clamped to 0.
        JsonObject values = new JsonObject();
        event.added.forEach((id, heat) -> {
            // Invalid ids are dropped one by one; the rest of the entries are still written.
            if (!isValid(id)) return;
            JsonObject value = new JsonObject();
            // For example, heat -5 is written as 0, while 0 and above are kept as given.
            value.addProperty("heat", Math.max(0, heat));
            values.add(id, value);
        });
        root.add("values", values);

        // Removed ids may reference a tag or a plain block.
        JsonArray remove = new JsonArray();
        event.removed.stream().filter(NCKubeJSPlugin::isValid).forEach(remove::add);
        root.add("remove", remove);
        return root;
    }

    /** True when the entry id is well-formed, warning and dropping it otherwise. */
    private static boolean isValid(String id) {
        // A leading # marks a tag; only its syntax is checked, so a tag that matches nothing still
        // passes.
        if (id.startsWith("#")) {
            if (Identifier.tryParse(id.substring(1)) != null) return true;
            SelneTor.LOGGER.warn("[KubeJS heatSources] '{}' is not a valid tag id, skipping", id);
            return false;
        }
        // Plain ids must both parse and name a registered block.
        Identifier blockId = Identifier.tryParse(id);
        if (blockId != null && BuiltInRegistries.BLOCK.containsKey(blockId)) return true;
        SelneTor.LOGGER.warn("[KubeJS heatSources] '{}' is not a known block, skipping", id);
        return false;
    }
}
