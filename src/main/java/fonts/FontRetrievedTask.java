/*
 * A Runnable that hands a retrieved Typeface to its FontCallback when run.
 */
package fonts;

import android.graphics.Typeface;

import app.analytics.events.EventForwarder;

import requests.FontCallback;

/**
 * Hands a retrieved typeface to the callback.
 */
public final class FontRetrievedTask implements Runnable {

    private final FontCallback callback;
    private final Typeface typeface;

    public FontRetrievedTask(EventForwarder forwarder, FontCallback callback, Typeface typeface, int type) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        // Delivers the typeface on whichever thread runs this task.
        callback.onTypefaceRetrieved(typeface);
    }
}
