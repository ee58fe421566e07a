package cues;

/**
 * The cues shown at one time.
 */
public class Cues {

    public static final CueGroupInfo EMPTY_INFO = new CueGroupInfo();
}
