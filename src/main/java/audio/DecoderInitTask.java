/*
 * A Runnable that carries a decoder's name, its initialization timestamp and its duration, and
 * passes all three to the forwarder's video-decoder-initialized callback when run.
 */
package audio;

import app.analytics.events.EventForwarder;

/**
 * A posted decoder initialization; the forwarder's onVideoDecoderInitialized sends it.
 */
public final class DecoderInitTask implements Runnable {

    private final EventForwarder forwarder;
    private final String decoderName;
    /**
     * Stored apart from the duration; the two are easy to swap because both are long.
     */
    private final long initializedTimestampMs;
    private final long initializationDurationMs;

    public DecoderInitTask(EventForwarder forwarder, String decoderName, long initializedTimestampMs,
            long initializationDurationMs, int eventType) {
        this.forwarder = forwarder;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }

    @Override
    public final void run() {
        // The callback takes timestamp, duration, then name, while the constructor takes the name
        // first and the timestamp before the duration.
        forwarder.onVideoDecoderInitialized(initializedTimestampMs, initializationDurationMs, decoderName);
    }
}
