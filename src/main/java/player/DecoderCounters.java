package player;

/**
 * A decoder's counters; updates synchronize on the object.
 */
public final class DecoderCounters {
}
