// Stand-in for NeoForge's SnapshotJournal: a snapshot per open transaction.
package net.neoforged.neoforge.transfer.transaction;

import java.util.*;

public abstract class SnapshotJournal<T> {
    private final List<T> snapshots = new ArrayList<>();

    protected abstract T createSnapshot();
    protected abstract void revertToSnapshot(T snapshot);
    protected void onRootCommit(T originalState) { }

    public void updateSnapshots(TransactionContext transaction) {
        int depth = transaction.depth();
        while (snapshots.size() <= depth) snapshots.add(null);
        if (snapshots.get(depth) == null) { snapshots.set(depth, createSnapshot()); ((Transaction) transaction).enlist(this); }
    }

    void close(Transaction transaction, boolean committed, List<Runnable> afterRoot) {
        int depth = transaction.depth();
        T snapshot = snapshots.set(depth, null);
        if (!committed) revertToSnapshot(snapshot);
        else if (depth == 0) afterRoot.add(() -> onRootCommit(snapshot));
        else if (snapshots.get(depth - 1) == null) { snapshots.set(depth - 1, snapshot); transaction.parent().enlist(this); }
    }
}
