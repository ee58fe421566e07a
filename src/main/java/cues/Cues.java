package cues;

/**
 * The cues shown at one time.
 */
public class Cues {
}
