package source;

/**
 * Describes the media that a load is for.
 */
public final class MediaLoadData {
}
