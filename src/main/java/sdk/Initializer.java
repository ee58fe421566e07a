/*
 * Throws IllegalStateException unless the SDK reports itself initialized, so callers can guard
 * work that needs initialization.
 */
package sdk;

import com.facebook.f0_2;

/**
 * Guards work that needs the SDK to be initialized.
 */
public final class Initializer {

    private Initializer() {
    }

    public static void checkInitialized() {
        if (!f0_2.c()) {
            throw new IllegalStateException("The SDK has not been initialized.");
        }
    }
}
