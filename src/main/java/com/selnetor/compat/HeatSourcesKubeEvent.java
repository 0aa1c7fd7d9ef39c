package com.selnetor.compat;

import dev.latvian.mods.kubejs.event.KubeEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * KubeJS event collecting a script's changes to the fired-crucible heat-source set: blocks added with
 * their heat, blocks removed, and whether the whole set was removed.
 */
public class HeatSourcesKubeEvent implements KubeEvent {

    /** Blocks this script adds or re-adds, and the heat each gives. */
    final Map<String, Integer> added = new LinkedHashMap<>();
    /** Blocks this script removes. */
    final List<String> removed = new ArrayList<>();
    /** Whether the whole existing set is removed. */
    boolean removeAll = false;

    /** Treats {@code block} as a heat source giving off {@code heat}. */
    public void add(String block, int heat) {
        // The last call for a block wins: adding undoes an earlier remove of the same block.
        removed.removeIf(block::equals);
        added.put(block, heat);
    }

    /** Stops {@code block} being a heat source at all. */
    public void remove(String block) {
        added.remove(block);
        // Removing also cancels an earlier add in this script.
        removed.add(block);
    }

    /** Removes every heat source, discarding earlier adds and removes. */
    public void removeAll() {
        // Adds made after this call still apply on top of the emptied set.
        removeAll = true;
        added.clear();
        removed.clear();
    }

    /** Whether this script has any change to apply. */
    boolean hasChanges() {
        return removeAll || !added.isEmpty() || !removed.isEmpty();
    }
}
