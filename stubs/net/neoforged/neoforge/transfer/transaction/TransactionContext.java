// Stand-in for NeoForge's TransactionContext: an open transaction handed to handlers.
package net.neoforged.neoforge.transfer.transaction;

public interface TransactionContext {
    int depth();
}
