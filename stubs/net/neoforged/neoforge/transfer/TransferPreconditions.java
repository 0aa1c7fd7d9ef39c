// Stand-in for NeoForge's TransferPreconditions.
package net.neoforged.neoforge.transfer;

public final class TransferPreconditions {
    public static void checkNonEmptyNonNegative(Resource resource, int amount) {
        if (resource.isEmpty()) throw new IllegalArgumentException("Expected resource to be non-empty: " + resource);
        if (amount < 0) throw new IllegalArgumentException("Expected amount to be non-negative: " + amount);
    }
}
