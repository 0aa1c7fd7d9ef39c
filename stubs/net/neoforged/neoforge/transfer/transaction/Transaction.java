// Stand-in for NeoForge's Transaction: nested, and aborted unless committed.
package net.neoforged.neoforge.transfer.transaction;

import java.util.*;
import org.jspecify.annotations.*;

public final class Transaction implements TransactionContext, AutoCloseable {
    private static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();
    private final @Nullable Transaction parent;
    private final int depth;
    private final List<SnapshotJournal<?>> journals = new ArrayList<>();
    private boolean open = true;

    private Transaction(@Nullable Transaction parent) { this.parent = parent; depth = parent == null ? 0 : parent.depth + 1; CURRENT.set(this); }

    public static Transaction openRoot() { if (CURRENT.get() != null) throw new IllegalStateException("A transaction is already open"); return new Transaction(null); }
    /**
     * Any parent is accepted here, whereas NeoForge throws unless it is the innermost open
     * transaction.
     */
    public static Transaction open(@Nullable TransactionContext parent) { return parent == null ? openRoot() : new Transaction((Transaction) parent); }

    @Override public int depth() { return depth; }
    @Nullable Transaction parent() { return parent; }
    void enlist(SnapshotJournal<?> journal) { journals.add(journal); }

    /**
     * Calling this twice closes the transaction again, whereas NeoForge throws instead.
     */
    public void commit() { close(true); }
    @Override public void close() { if (open) close(false); }

    private void close(boolean committed) {
        open = false;
        List<Runnable> afterRoot = new ArrayList<>();
        for (SnapshotJournal<?> journal : journals) journal.close(this, committed, afterRoot);
        CURRENT.set(parent);
        afterRoot.forEach(Runnable::run);
    }
}
