package playlist;

/**
 * A playlist of media segments.
 */
public class MediaPlaylist {
}
