package cues;

/**
 * Information on a group of cues.
 */
public final class CueGroupInfo {
}
