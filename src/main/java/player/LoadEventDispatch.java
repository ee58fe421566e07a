/*
 * One Runnable for three load callbacks, chosen by eventType when run. The listener is looked up
 * from the forwarder's secondary MediaSourceList at run time and cast to MediaSourceEventListener.
 * The stored window index, period id, load info and media load data go to the chosen callback
 * unchanged.
 */
package player;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

/**
 * Delivers a load event to the playlist's listener: eventType 0 completed, 1 started, 2 canceled.
 */
public final class LoadEventDispatch implements Runnable {

    private final EventForwarder forwarder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    /**
     * Only 0 and 1 are matched exactly. Any other value, for example 2 or 9, is reported as
     * canceled.
     */
    private final int eventType;

    public LoadEventDispatch(EventForwarder forwarder, Pair<Integer, MediaPeriodId> pair, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, int eventType) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.eventType = eventType;
    }

    @Override
    public final void run() {
        // Looked up each time run is called, so the listener the list holds then is used. A
        // listener of the wrong type throws ClassCastException here, before any callback is made.
        MediaSourceEventListener listener = (MediaSourceEventListener) ((MediaSourceList) forwarder.secondary).listener;
        switch (eventType) {
            case 0:
                listener.onLoadCompleted(pair.first, pair.second, loadEventInfo, mediaLoadData);
                break;
            case 1:
                listener.onLoadStarted(pair.first, pair.second, loadEventInfo, mediaLoadData);
                break;
            // Catches every eventType other than 0 and 1, not only 2.
            default:
                listener.onLoadCanceled(pair.first, pair.second, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
