/*
 * An immutable set of integer AudioAttributes values. Capture policy and spatialization behavior
 * can be set only through the API-level wrappers AudioApi29 and AudioApi32.
 */
package audio;

/**
 * The audio attributes to build.
 */
public final class AudioConfig {

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int capturePolicy;
    public final int spatializationBehavior;

    public AudioConfig(int contentType, int flags, int usage, int capturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.capturePolicy = capturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
