package com.selnetor.compat;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

/**
 * The SelneTor KubeJS event group, registered through {@link NCKubeJSPlugin#registerEvents}.
 */
public interface NCKubeEvents {
    /**
     * The group name is the global name scripts use to reach these events.
     */
    EventGroup GROUP = EventGroup.of("SelneTorEvents");

    /**
     * A server-side event; the class is supplied lazily so it is loaded only when KubeJS asks for
     * it.
     */
    EventHandler HEAT_SOURCES = GROUP.server("heatSources", () -> HeatSourcesKubeEvent.class);
}
