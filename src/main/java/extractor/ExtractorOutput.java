/*
 * Hands out a TrackOutput for each track id and type that the extractor finds.
 */
package extractor;

/**
 * Receives the tracks an extractor finds.
 */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
