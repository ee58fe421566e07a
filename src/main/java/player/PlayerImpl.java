/*
 * Keeps the analytics collector, fixed at construction, and the format of the current video, which
 * can be reassigned at any time.
 */
package player;

import analytics.AnalyticsCollector;

import media.Format;

/**
 * The player: its analytics collector and the format of the video it plays.
 */
public final class PlayerImpl {

    public final AnalyticsCollector analyticsCollector;
    public Format videoFormat;

    public PlayerImpl(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
