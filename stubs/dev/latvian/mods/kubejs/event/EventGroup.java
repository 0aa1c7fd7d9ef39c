// Stand-in for KubeJS's EventGroup: a named set of event handlers.
package dev.latvian.mods.kubejs.event;

import java.util.*;
import java.util.function.*;

public class EventGroup {
    public final String name;
    public final List<EventHandler> handlers = new ArrayList<>();

    private EventGroup(String name) { this.name = name; }
    public static EventGroup of(String name) { return new EventGroup(name); }
    /**
     * Drops eventType, which KubeJS keeps on the handler.
     */
    public EventHandler server(String name, Supplier<Class<? extends KubeEvent>> eventType) { EventHandler h = new EventHandler(name); handlers.add(h); return h; }
}
