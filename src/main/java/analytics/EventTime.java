/*
 * An immutable analytics timestamp in milliseconds of elapsed real time since boot, as taken by
 * AnalyticsCollector.currentEventTime.
 */
package analytics;

/**
 * When an analytics event happened, as elapsed real time.
 */
public final class EventTime {

    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
