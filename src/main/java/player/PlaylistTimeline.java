package player;

/**
 * The timeline of the whole playlist; count is its number of child sources.
 */
public final class PlaylistTimeline {

    public static int count;

    private PlaylistTimeline() {
    }
}
