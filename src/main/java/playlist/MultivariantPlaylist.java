package playlist;

/**
 * A playlist of the variants of a stream.
 */
public class MultivariantPlaylist {
}
