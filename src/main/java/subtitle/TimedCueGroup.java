/*
 * Immutable group of cues with start and end times in microseconds.
 */
package subtitle;

import cues.Cues;

/**
 * Cues shown from startTimeUs until endTimeUs (exclusive); an end of -9223372036854775807 never
 * expires.
 */
public final class TimedCueGroup {

    public final long startTimeUs;
    /**
     * The end is exclusive, so a group ending at 2000 is no longer shown at time 2000.
     */
    public final long endTimeUs;
    public final Cues cues;

    public TimedCueGroup(long startTimeUs, long endTimeUs, Cues cues) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.cues = cues;
    }
}
