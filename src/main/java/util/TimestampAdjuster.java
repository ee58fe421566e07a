/*
 * Converts 90 kHz ticks to microseconds; for example, 90000 ticks give 1000000 µs.
 */
package util;

/**
 * Converts MPEG transport and program stream timestamps, counted at 90 kHz, to microseconds.
 */
public final class TimestampAdjuster {

    public final long adjustTsTimestamp(long pts90Khz) {
        // Multiplying before dividing keeps precision, so 45 ticks give 500 µs. Inputs above about
        // 9.2e12 overflow the long product.
        return pts90Khz * 1000000L / 90000L;
    }
}
