/*
 * Tracks one child source of the playlist: a fixed uid, a mutable list of its active media period
 * ids and a mutable first-window index.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodId;

/**
 * One child source of the playlist: its uid, the media periods it has active and the index of its
 * first window in the playlist.
 */
public final class MediaSourceHolder {

    public final Object uid;
    /**
     * Starts empty and keeps ids in the order they were added; the list is shared, not copied.
     */
    public final List<MediaPeriodId> activeMediaPeriodIds = new ArrayList<>();
    /**
     * Not final, and 0 until assigned.
     */
    public int firstWindowIndexInChild;

    public MediaSourceHolder(Object uid) {
        this.uid = uid;
    }
}
