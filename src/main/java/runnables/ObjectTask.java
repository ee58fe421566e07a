/*
 * Runnable that sends one payload to the player's analytics collector when it runs. It reaches the
 * player through the forwarder's secondary object, which must be a ComponentListener or the cast
 * throws. The event is stamped with the collector's current event time.
 */
package runnables;

import analytics.AnalyticsCollector;

import app.analytics.events.EventForwarder;

import player.ComponentListener;

/**
 * A posted event with one payload (9 and 18 a screen name, 17 a video size; 0 and 1 video and audio
 * decoder counters), sent to the player's analytics collector as event 2000 plus its type.
 */
public final class ObjectTask implements Runnable {

    private final EventForwarder forwarder;
    private final int type;
    private final Object payload;

    public ObjectTask(EventForwarder forwarder, int type, Object payload) {
        this.forwarder = forwarder;
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        AnalyticsCollector collector = ((ComponentListener) forwarder.secondary).player.analyticsCollector;
        // Event ids are offset by 2000, so type 17 with a video size becomes event 2017.
        collector.sendEvent(collector.currentEventTime(), 2000 + type, payload);
    }
}
