package media;

/**
 * The size of the video.
 */
public final class VideoSize {
}
