/*
 * Hands out sequential track ids within one program, together with the matching format id string.
 */
package ts;

/**
 * Gives fresh track ids, counting from 0, with a format id of the form "programNumber/trackId".
 */
public final class TrackIdGenerator {

    private final String prefix;
    private int nextTrackId;
    public int trackId = -1;
    public String formatId;

    public TrackIdGenerator(int programNumber) {
        // Built once so every format id shares it; for example, program 3 gives "3/".
        prefix = programNumber + "/";
    }

    public final void generateNewId() {
        // For program 3, the first call gives trackId 0 and formatId "3/0", and the next gives 1
        // and "3/1".
        trackId = nextTrackId++;
        formatId = prefix + trackId;
    }

    public final void checkInitialized() {
        // -1 is the starting value, so it shows that generateNewId has never run.
        if (trackId == -1) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
