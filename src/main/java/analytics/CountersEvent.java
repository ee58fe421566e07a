/*
 * An immutable event record that carries a decoder's counters, the time of the event and the audio
 * or video type.
 */
package analytics;

import player.DecoderCounters;

/**
 * A decoder's counters when it was disabled: type 1 audio, 0 video.
 */
public final class CountersEvent {

    public final EventTime eventTime;
    public final DecoderCounters counters;
    public final int type;

    public CountersEvent(EventTime eventTime, DecoderCounters counters, int type) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.type = type;
    }
}
