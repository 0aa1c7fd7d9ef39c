// Stand-in for KubeJS's KubeJSPlugin.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.*;
import dev.latvian.mods.kubejs.generator.*;

public interface KubeJSPlugin {
    default void registerEvents(EventGroupRegistry registry) { }
    default void generateData(KubeDataGenerator generator) { }
}
