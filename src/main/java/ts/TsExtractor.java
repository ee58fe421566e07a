/*
 * Holds the payload readers keyed by PID, a count of program map tables still expected, and the
 * mode. The constructor registers a section reader under PID 0, so the association table can be
 * read before any other PID is known.
 */
package ts;

import android.util.SparseArray;

import app.analytics.events.EventForwarder;

/**
 * Extracts an MPEG transport stream. Payload readers are kept by PID; the program association
 * table's reader starts under PID 0. Mode 2 keeps reading that table after the first copy.
 */
public final class TsExtractor {

    public final SparseArray<Object> tsPayloadReaders = new SparseArray<>();
    public int remainingPmts;
    public final int mode;

    public TsExtractor(int mode) {
        this.mode = mode;
        tsPayloadReaders.put(0, new SectionReader(new EventForwarder(this)));
    }
}
