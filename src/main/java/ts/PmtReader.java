/*
 * Records the extractor it belongs to and the PID whose program map table it reads.
 */
package ts;

/**
 * The reader of one program's map table, registered under its PID.
 */
public final class PmtReader {

    public final TsExtractor extractor;
    public final int pid;

    public PmtReader(TsExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
