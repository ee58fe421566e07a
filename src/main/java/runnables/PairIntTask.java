/*
 * Runnable that reports restored DRM keys to the listener of a MediaSourceList, reached through
 * the forwarder's secondary object.
 */
package runnables;

import android.util.Pair;

import app.analytics.events.EventForwarder;

import drm.DrmSessionEventListener;

import player.MediaSourceList;

import source.MediaPeriodId;

/**
 * Delivers an event with a window, a period id and an int to the playlist's listener: type 3 is
 * DRM keys restored, with the media period queue size.
 */
public final class PairIntTask implements Runnable {

    private final EventForwarder forwarder;
    private final Pair<Integer, MediaPeriodId> pair;
    private final int value;

    public PairIntTask(EventForwarder forwarder, Pair<Integer, MediaPeriodId> pair, int value, int type) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.value = value;
    }

    @Override
    public final void run() {
        ((DrmSessionEventListener) ((MediaSourceList) forwarder.secondary).listener)
                .onDrmKeysRestored(pair.first, pair.second, value);
    }
}
