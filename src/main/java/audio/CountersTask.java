package audio;

import analytics.AnalyticsCollector;

import app.analytics.events.EventForwarder;

import player.ComponentListener;
import player.DecoderCounters;

/**
 * Posted audio decoder counters. Type 0 goes to the forwarder's onVideoDisabled; type 1 is sent to
 * the player's analytics collector as event 2001.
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
        if (type == 0) {
            forwarder.onVideoDisabled(counters);
            return;
        }
        AnalyticsCollector collector = ((ComponentListener) forwarder.secondary).player.analyticsCollector;
        collector.sendEvent(collector.currentEventTime(), 2001, counters);
    }
}
