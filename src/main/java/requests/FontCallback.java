/*
 * Callback for a font request: one method receives the typeface on success, the other an int
 * failure reason.
 */
package requests;

import android.graphics.Typeface;

/**
 * Receives the outcome of a font request.
 */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
