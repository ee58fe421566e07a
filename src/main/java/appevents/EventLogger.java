/*
 * Collects app events in memory as pairs of event name and parameter Bundle, tied to one context
 * and application id.
 */
package appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records app events, by name with their parameters, for one application id.
 */
public final class EventLogger {

    public final Context context;
    public final String applicationId;
    /**
     * Copy-on-write, so log can be called from any thread while others iterate. Events stay in
     * call order, and nothing here removes them.
     */
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();

    public EventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /**
     * Pair.create keeps a reference to the Bundle, so later changes to it show in the recorded
     * event.
     */
    public final void log(String eventName, Bundle parameters) {
        events.add(Pair.create(eventName, parameters));
    }
}
