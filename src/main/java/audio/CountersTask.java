/*
 * A Runnable that delivers a decoder's counters on whichever thread runs it. It chooses the route
 * by type: the forwarder's video-disabled callback, or an inline ObjectTask.
 */
package audio;

import app.analytics.events.EventForwarder;

import player.DecoderCounters;

import runnables.ObjectTask;

/**
 * Posted audio decoder counters. Type 0 goes to the forwarder's onVideoDisabled; type 1 is sent to
 * the player's analytics collector as ObjectTask type 1 (event 2001).
 */
public final class CountersTask implements Runnable {

    private final EventForwarder forwarder;
    private final DecoderCounters counters;
    private final int type;

    public CountersTask(EventForwarder forwarder, DecoderCounters counters, int type) {
        this.forwarder = forwarder;
        this.counters = counters;
        this.type = type;
    }

    @Override
    public final void run() {
        // Only 0 goes straight to the forwarder. Any other value, not just 1, falls through to
        // ObjectTask.
        if (type == 0) {
            forwarder.onVideoDisabled(counters);
            return;
        }
        // The ObjectTask is run inline, not posted, so delivery stays on this thread.
        new ObjectTask(forwarder, 1, counters).run();
    }
}
