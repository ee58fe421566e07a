/*
 * Owns the fragment state of one host or parent fragment. It keeps a deque of pending activity
 * requests, a fragment store, a lifecycle dispatcher built over this manager and a list of queued
 * actions. executePendingTransactions drains that list in FIFO order.
 */
package fragments;

import app.analytics.events.EventForwarder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import state.FragmentStore;

/**
 * Manages the fragments of one host, or of a parent fragment. Activity results are matched to the
 * requests in pendingResults, and pendingActions run when the pending transactions are executed.
 */
public class FragmentManager {

    public final FragmentHost host;
    public final Fragment parent;
    /**
     * This is a field initializer, so it runs before the constructor body. The forwarder receives
     * this manager while host and parent are still null.
     */
    public final EventForwarder lifecycleDispatcher = new EventForwarder(this);
    /**
     * ArrayDeque rejects null elements.
     */
    public final Deque<PendingResult> pendingResults = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    public FragmentManager(FragmentHost host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    /** Runs the pending actions in order, including any they add; returns whether any ran. */
    public boolean executePendingTransactions() {
        boolean ran = false;
        // The list is checked again on every pass, so an action that queues another is run in the
        // same call. An action that always re-adds itself never lets the loop end.
        while (!pendingActions.isEmpty()) {
            // Removing index 0 shifts the rest of the list down, which keeps FIFO order.
            pendingActions.remove(0).run();
            ran = true;
        }
        return ran;
    }
}
