/*
 * A ContextWrapper subclass, so the hosting activity can be passed wherever a Context is expected.
 */
package fragments;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity that hosts fragments, as a Context.
 */
public class ActivityHost extends ContextWrapper {

    public ActivityHost(Context base) {
        super(base);
    }
}
