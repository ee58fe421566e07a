/*
 * Reader of section payloads. One method receives the timestamp adjuster, extractor output and
 * track id generator; the other receives the data of each section.
 */
package ts;

import extractor.ExtractorOutput;

import util.ParsableByteArray;
import util.TimestampAdjuster;

/**
 * Reads the payload of the sections of one PSI table.
 */
public interface SectionPayloadReader {
    void onTracksChanged(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void parsePackHeader(ParsableByteArray sectionData);
}
