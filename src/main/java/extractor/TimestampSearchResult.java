/*
 * The immutable outcome of one timestamp search step, with a shared constant for ranges that hold
 * no timestamp.
 */
package extractor;

/**
 * The outcome of one timestamp search: type 0 the target is at position, -1 it lies before the
 * searched range (whose first timestamp is timeUs), -2 after it (searching on from position, where
 * the last timestamp was timeUs), -3 the range holds no timestamp.
 */
public final class TimestampSearchResult {

    /**
     * One shared instance for type -3, so callers need not build a new one; its position is -1.
     */
    public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
            new TimestampSearchResult(-3, -9223372036854775807L, -1);

    public final int type;
    public final long timeUs;
    public final long position;

    public TimestampSearchResult(int type, long timeUs, long position) {
        this.type = type;
        this.timeUs = timeUs;
        this.position = position;
    }
}
