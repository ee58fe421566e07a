/*
 * Wraps AudioAttributes.Builder.setSpatializationBehavior, which exists only from API 32, so
 * callers must check the API level before calling.
 */
package audio;

import android.media.AudioAttributes;

/**
 * Audio attribute setters from API 32.
 */
public final class AudioApi32 {

    private AudioApi32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
