/*
 * A Runnable that passes a font request's failure reason to its FontCallback when run.
 */
package failures;

import app.analytics.events.EventForwarder;

import requests.FontCallback;

/**
 * Hands a font request's failure code to the callback.
 */
public final class FontFailedTask implements Runnable {

    private final FontCallback callback;
    private final int reason;

    public FontFailedTask(EventForwarder forwarder, FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public final void run() {
        // Delivers the failure code on whichever thread runs this task.
        callback.onTypefaceRequestFailed(reason);
    }
}
