/*
 * Pairs the playlist's event handler with the single listener that the dispatch Runnables cast and
 * call.
 */
package player;

import util.HandlerWrapper;

/**
 * The playlist's sources. Their events are posted on eventHandler for listener, which implements
 * both source.MediaSourceEventListener and drm.DrmSessionEventListener.
 */
public final class MediaSourceList {

    public final HandlerWrapper eventHandler;
    /**
     * Typed as Object because it serves two listener interfaces. Each dispatch task casts it to
     * the interface it needs, and a wrong type throws ClassCastException.
     */
    public final Object listener;

    public MediaSourceList(HandlerWrapper eventHandler, Object listener) {
        this.eventHandler = eventHandler;
        this.listener = listener;
    }
}
