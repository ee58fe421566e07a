/*
 * Gives position, total length and a peek that does not consume, over the input an extractor
 * parses.
 */
package extractor;

/**
 * The stream an extractor reads.
 */
public interface ExtractorInput {
    long getPosition();

    long getLength();

    /** Copies the next length bytes into target without moving the read position. */
    void peekFully(byte[] target, int offset, int length);
}
