/*
 * Reads one packet to narrow a timestamp search, and clears any buffered state.
 */
package extractor;

/**
 * Searches a stream for the position of a timestamp.
 */
public interface TimestampSeeker {
    TimestampSearchResult readPacket(ExtractorInput input, long targetTimestamp);

    void flushBuffer();
}
