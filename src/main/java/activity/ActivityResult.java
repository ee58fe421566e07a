/*
 * Holds the result code and the optional Intent data that an activity returned, both set once in
 * the constructor.
 */
package activity;

import android.content.Intent;

/**
 * The result an activity returned.
 */
public final class ActivityResult {

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
