/*
 * A process-wide registry of objects that have thrown, which callers check so they can skip
 * further work.
 */
package crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the classes and objects that have thrown: callers skip their work while they are here.
 */
public final class CrashShield {

    /**
     * Backed by a ConcurrentHashMap, so adds and contains checks are thread-safe. Nothing here
     * ever removes an entry.
     */
    public static final Set<Object> disabledClasses = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private CrashShield() {
    }

    /**
     * Records the object before logging. The warning uses the object's toString and includes the
     * stack trace of e.
     */
    public static void handleThrowable(Object crashed, Throwable e) {
        disabledClasses.add(crashed);
        Log.w("CrashShield", "Disabled after a throwable: " + crashed, e);
    }
}
