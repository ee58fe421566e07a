/*
 * Wraps AudioAttributes.Builder.setAllowedCapturePolicy, which exists only from API 29, so callers
 * must check the API level first.
 */
package audio;

import android.media.AudioAttributes;

/**
 * Audio attribute setters from API 29.
 */
public final class AudioApi29 {

    private AudioApi29() {
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }
}
