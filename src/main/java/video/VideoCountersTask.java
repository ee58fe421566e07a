/*
 * Runnable that delivers video decoder counters when it runs. Type 1 goes to the forwarder's
 * onVideoDisabled. Any other type runs an ObjectTask of type 0 inline, so the analytics collector
 * records event 2000.
 */
package video;

import app.analytics.events.EventForwarder;

import player.DecoderCounters;

import runnables.ObjectTask;

/**
 * Posted video decoder counters. Type 1 goes to the forwarder's onVideoDisabled; type 0 is sent to
 * the player's analytics collector as ObjectTask type 0 (event 2000).
 */
public final class VideoCountersTask implements Runnable {

    private final EventForwarder forwarder;
    private final DecoderCounters counters;
    private final int type;

    public VideoCountersTask(EventForwarder forwarder, DecoderCounters counters, int type) {
        this.forwarder = forwarder;
        this.counters = counters;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 1) {
            forwarder.onVideoDisabled(counters);
            return;
        }
        // Runs the task directly on the current thread instead of posting it.
        new ObjectTask(forwarder, 0, counters).run();
    }
}
