package com.facebook;

/**
 * Stand-in for the app-events SDK's "is the SDK initialized" check: true once the host app has
 * set the application context.
 */
public final class f0_2 {

    private f0_2() {
    }

    public static boolean c() {
        return n_2.h != null;
    }
}
