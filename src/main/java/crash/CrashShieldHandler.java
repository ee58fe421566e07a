/*
 * Exposes CrashShield's set and handler under a second name.
 */
package crash;

import java.util.Set;

/**
 * The crash shield under the name its object callers use: the same set and handling.
 */
public final class CrashShieldHandler {

    /**
     * The very same set object as CrashShield.disabledClasses, not a copy, so an add through
     * either one is seen by both.
     */
    public static final Set<Object> crashingObjects = CrashShield.disabledClasses;

    private CrashShieldHandler() {
    }

    public static void handleThrowable(Object crashed, Throwable e) {
        CrashShield.handleThrowable(crashed, e);
    }
}
