// Stand-in for KubeJS's EventHandler: a script's listeners are Java consumers here.
package dev.latvian.mods.kubejs.event;

import dev.latvian.mods.kubejs.script.*;
import java.util.*;
import java.util.function.*;

public class EventHandler {
    public final String name;
    public final List<Consumer<KubeEvent>> listeners = new ArrayList<>();

    EventHandler(String name) { this.name = name; }
    public boolean hasListeners() { return !listeners.isEmpty(); }
    /**
     * Ignores type and posts to every listener, unlike KubeJS.
     */
    public void post(ScriptType type, KubeEvent event) { listeners.forEach(l -> l.accept(event)); }
}
