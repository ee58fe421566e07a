/*
 * A Cues subclass whose EMPTY is one shared instance, used when no cue is shown.
 */
package cues;

/**
 * A group of cues; EMPTY shows none.
 */
public class CueGroup extends Cues {

    public static final Cues EMPTY = new CueGroup();
}
