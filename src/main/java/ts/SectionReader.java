/*
 * Holds the payload reader it feeds, typed only as Object and fixed at construction.
 */
package ts;

/**
 * Gathers the sections of a PSI table for its payload reader.
 */
public final class SectionReader {

    public final Object payloadReader;

    public SectionReader(Object payloadReader) {
        this.payloadReader = payloadReader;
    }
}
