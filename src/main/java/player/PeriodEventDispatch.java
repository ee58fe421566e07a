/*
 * A Runnable that reports one period-level event to the playlist's listener. It reaches the
 * listener through the forwarder's secondary MediaSourceList. Cases 0 and 1 cast it to
 * DrmSessionEventListener, and the others cast it to MediaSourceEventListener. Both calls get the
 * window index and period id from the pair.
 */
package player;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import drm.DrmSessionEventListener;

import source.MediaPeriodId;
import source.MediaSourceEventListener;

/**
 * Delivers a period event to the playlist's listener: eventType 0 DRM session acquired, 1 DRM keys
 * removed, 2 period created, 3 period released.
 */
public final class PeriodEventDispatch implements Runnable {

    private final EventForwarder forwarder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final int eventType;

    public PeriodEventDispatch(EventForwarder forwarder, Pair<Integer, MediaPeriodId> pair, int eventType) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        // Kept as Object and cast inside each case, because the DRM and source callbacks belong to
        // different interfaces. A listener that implements only one of them fails with
        // ClassCastException in the other's cases.
        Object listener = ((MediaSourceList) forwarder.secondary).listener;
        switch (eventType) {
            // Session acquired, with no extra data beyond the period.
            case 0:
                ((DrmSessionEventListener) listener).onDrmSessionAcquired(pair.first, pair.second);
                break;
            // Keys removed; the keys-restored and load-error DRM callbacks are not reachable from
            // this switch.
            case 1:
                ((DrmSessionEventListener) listener).onDrmKeysRemoved(pair.first, pair.second);
                break;
            case 2:
                ((MediaSourceEventListener) listener).onMediaPeriodCreated(pair.first, pair.second);
                break;
            // Every eventType other than 0, 1 and 2 is reported as period released, for example 3
            // or 8.
            default:
                ((MediaSourceEventListener) listener).onMediaPeriodReleased(pair.first, pair.second);
                break;
        }
    }
}
