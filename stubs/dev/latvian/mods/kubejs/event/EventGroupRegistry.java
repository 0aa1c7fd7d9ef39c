// Stand-in for KubeJS's EventGroupRegistry: records the groups.
package dev.latvian.mods.kubejs.event;

import java.util.*;

public class EventGroupRegistry {
    public final List<EventGroup> groups = new ArrayList<>();
    public void register(EventGroup group) { groups.add(group); }
}
