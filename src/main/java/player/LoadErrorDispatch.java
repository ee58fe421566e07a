/*
 * A Runnable that reports a failed load to the playlist's event listener when run. It reaches the
 * listener through the forwarder's secondary field, cast to MediaSourceList, and then casts that
 * listener to MediaSourceEventListener. The pair supplies the window index and the media period
 * id, and the stored load info, data, error and canceled flag are passed on unchanged.
 */
package player;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;

/**
 * Delivers a failed load to the playlist's listener.
 */
public final class LoadErrorDispatch implements Runnable {

    private final EventForwarder forwarder;
    /**
     * first is the window index and second the media period id. first is unboxed to int when
     * passed on, so a null first throws NullPointerException.
     */
    private final Pair<Integer, MediaPeriodId> pair;
    private final LoadEventInfo loadEventInfo;
    private final MediaLoadData mediaLoadData;
    private final IOException error;
    /**
     * Passed through so the listener can tell a canceled load from one that failed.
     */
    private final boolean wasCanceled;

    public LoadErrorDispatch(EventForwarder forwarder, Pair<Integer, MediaPeriodId> pair, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int eventType) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * Both casts happen at run time. If secondary is not a MediaSourceList, or its listener does
     * not implement MediaSourceEventListener, a ClassCastException is thrown.
     */
    @Override
    public final void run() {
        ((MediaSourceEventListener) ((MediaSourceList) forwarder.secondary).listener)
                .onLoadFailed(pair.first, pair.second, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
