/*
 * Receives the Format that describes one track.
 */
package extractor;

import media.Format;

/**
 * Receives the format of one track.
 */
public interface TrackOutput {
    void format(Format format);
}
