// Stand-in for NeoForge's transfer Resource: an immutable kind of thing to move.
package net.neoforged.neoforge.transfer;

public interface Resource {
    boolean isEmpty();
}
