/*
 * Two volatile flags for one feature. Setting initialized first requires the SDK's initialization
 * check to pass.
 */
package features;

import sdk.Initializer;

/**
 * A feature's state: enabled, and initialized once init has run with the SDK initialized.
 */
public final class FeatureCheck {

    public static volatile boolean enabled;
    public static volatile boolean initialized;

    private FeatureCheck() {
    }

    /**
     * checkInitialized runs first, so if it throws, initialized stays false.
     */
    public static void init() {
        Initializer.checkInitialized();
        initialized = true;
    }
}
