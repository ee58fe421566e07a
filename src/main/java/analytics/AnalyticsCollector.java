/*
 * Fans analytics events out to a list of listeners and stamps events with the current elapsed real
 * time from SystemClock.
 */
package analytics;

import android.os.SystemClock;

import app.analytics.events.EventSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the player's analytics events to its listeners, each as onResult(eventCode, event).
 */
public final class AnalyticsCollector {

    /**
     * Copy-on-write, so listeners can be added or removed while sendEvent iterates, without a
     * ConcurrentModificationException.
     */
    public final List<EventSink> listeners = new CopyOnWriteArrayList<>();

    public final EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /**
     * Listeners are called in list order on the caller's thread, and a listener that throws stops
     * delivery to the rest.
     */
    public final void sendEvent(EventTime eventTime, int eventCode, Object event) {
        for (EventSink listener : listeners) {
            listener.onResult(eventCode, event);
        }
    }
}
