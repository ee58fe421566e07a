package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app-events SDK's core settings: its background executor and the application
 * context that the host app sets at start-up.
 */
public final class n_2 {

    private static final Executor executor = Executors.newSingleThreadExecutor();

    /** The application context; null until the host app sets it. */
    public static volatile Context h;

    private n_2() {
    }

    /** The SDK's background executor: tasks run one at a time, in the order given. */
    public static Executor a() {
        return executor;
    }
}
