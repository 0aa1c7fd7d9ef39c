// Stand-in for NeoForge's transfer Resource.
package net.neoforged.neoforge.transfer;

public interface Resource {
    boolean isEmpty();
}
