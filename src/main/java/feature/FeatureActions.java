/*
 * A concurrent registry of Runnables keyed by feature name. run looks up an action and executes it
 * inline.
 */
package feature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The action registered for each feature, by name.
 */
public final class FeatureActions {

    /**
     * ConcurrentHashMap, so actions can be registered and run from different threads. A null key
     * or value throws NullPointerException, so run(null) throws too.
     */
    public static final Map<String, Runnable> actions = new ConcurrentHashMap<>();

    private FeatureActions() {
    }

    /** Runs the feature's action; a feature with none does nothing. */
    public static void run(String featureName) {
        Runnable action = actions.get(featureName);
        if (action != null) {
            action.run();
        }
    }
}
