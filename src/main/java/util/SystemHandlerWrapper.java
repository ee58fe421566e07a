/*
 * Adapts Android's Handler to HandlerWrapper by delegating post; Handler.post returns false when
 * its looper is exiting.
 */
package util;

import android.os.Handler;

/**
 * A HandlerWrapper over an android.os.Handler.
 */
public final class SystemHandlerWrapper implements HandlerWrapper {

    private final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
