/*
 * An immutable record of one decoder's initialization: when it happened, the decoder's name, how
 * long it took, and whether it was audio or video.
 */
package analytics;

/**
 * A decoder's initialization: type 1 audio, 0 video.
 */
public final class DecoderInitializedEvent {

    public final EventTime eventTime;
    public final String decoderName;
    /**
     * Milliseconds the decoder took to initialize.
     */
    public final long initializationDurationMs;
    /**
     * A millisecond timestamp taken when the decoder was initialized.
     */
    public final long initializedTimestampMs;
    public final int type;

    public DecoderInitializedEvent(EventTime eventTime, String decoderName, long initializationDurationMs,
            long initializedTimestampMs, int type) {
        this.eventTime = eventTime;
        this.decoderName = decoderName;
        this.initializationDurationMs = initializationDurationMs;
        this.initializedTimestampMs = initializedTimestampMs;
        this.type = type;
    }
}
