/*
 * Single-method callback, passed true when a feature is enabled and false when it is disabled.
 */
package sdk;

/**
 * Told when a feature is enabled or disabled.
 */
public interface Listener {
    void onEnabled(boolean enabled);
}
