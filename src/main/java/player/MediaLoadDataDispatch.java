/*
 * A Runnable that reports one media load data event, either upstream discarded or downstream
 * format changed, to the playlist's listener. The listener is reached through the forwarder's
 * secondary MediaSourceList and cast to MediaSourceEventListener. The choice between the two
 * callbacks is made by eventType when run.
 */
package player;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

/**
 * Delivers a media load data event to the playlist's listener: eventType 0 upstream discarded, 1
 * downstream format changed.
 */
public final class MediaLoadDataDispatch implements Runnable {

    private final EventForwarder forwarder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final MediaLoadData mediaLoadData;
    /**
     * Compared only against 0, so every other value takes the second branch.
     */
    private final int eventType;

    public MediaLoadDataDispatch(EventForwarder forwarder, Pair<Integer, MediaPeriodId> pair, MediaLoadData mediaLoadData,
            int eventType) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        // The cast fails with ClassCastException if secondary is not a MediaSourceList, or if its
        // listener does not implement MediaSourceEventListener.
        MediaSourceEventListener listener = (MediaSourceEventListener) ((MediaSourceList) forwarder.secondary).listener;
        // Only 0 selects upstream discarded. Any other value, for example 1 or 7, reports a
        // downstream format change.
        if (eventType == 0) {
            listener.onUpstreamDiscarded(pair.first, pair.second, mediaLoadData);
        } else {
            listener.onDownstreamFormatChanged(pair.first, pair.second, mediaLoadData);
        }
    }
}
