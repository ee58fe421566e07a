/*
 * Time-indexed cue store: entries are inserted at a time, cues are queried at a time, and older
 * entries are discarded before a time.
 */
package subscription;

import cues.Cues;

import subtitle.TimedCueGroup;

/**
 * A timed list of cues.
 */
public interface Subscriber {
    Cues getCues(long timeUs);

    boolean insertEntry(TimedCueGroup entry, long timeUs);

    void discardBefore(long timeUs);

    long getPrecedingTime(long timeUs);

    long getNextTime(long timeUs);
}
