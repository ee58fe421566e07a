/*
 * Runnable that holds back one of two event deliveries until it runs. The type alone picks the
 * path: type 5 goes to the DRM listener of the MediaSourceList reached through the forwarder's
 * secondary object, and every other type goes to the forwarder's audio input format callback.
 */
package tasks;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import drm.DrmSessionEventListener;

import media.Format;

import player.DecoderReuseEvaluation;
import player.MediaSourceList;

import source.MediaPeriodId;

/**
 * A posted event with two arguments. Type 5 delivers a load error to the playlist's listener, with
 * first the (window, period id) pair and second the exception. Types 6 and 13 hand first, a
 * format, and second, its reuse evaluation, to the forwarder's onAudioInputFormatChanged.
 */
public final class TwoArgTask implements Runnable {

    private final EventForwarder forwarder;
    private final Object first;
    private final Object second;
    private final int type;

    public TwoArgTask(EventForwarder forwarder, Object first, Object second, int type) {
        this.forwarder = forwarder;
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void run() {
        // Any type other than 5, not only 6 and 13, takes the audio branch. In that branch first
        // and second must be a Format and a DecoderReuseEvaluation, or the casts throw.
        if (type == 5) {
            // An unchecked cast: a pair with the wrong element types only fails when those
            // elements are used.
            Pair<Integer, MediaPeriodId> pair = (Pair<Integer, MediaPeriodId>) first;
            ((DrmSessionEventListener) ((MediaSourceList) forwarder.secondary).listener)
                    .onLoadError(pair.first, pair.second, (Exception) second);
        } else {
            forwarder.onAudioInputFormatChanged((Format) first, (DecoderReuseEvaluation) second);
        }
    }
}
