/*
 * Receives coded results with their data, plus a separate notification that the profile was
 * compressed.
 */
package app.analytics.events;

/**
 * Receives result and event codes with their data.
 */
public interface EventSink {
    void onResult(int code, Object data);

    void onProfileCompressed();
}
