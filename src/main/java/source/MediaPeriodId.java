/*
 * Immutable identifier pairing a period uid with a window sequence number.
 */
package source;

/**
 * Identifies a media period by the uid of its period and the sequence number of its window.
 */
public final class MediaPeriodId {

    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Returns a new id with the uid replaced and the sequence number kept, leaving this one
     * unchanged.
     */
    public final MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return new MediaPeriodId(newPeriodUid, windowSequenceNumber);
    }
}
