/*
 * Posts a Runnable to a thread's queue and returns whether it was accepted.
 */
package util;

/**
 * Posts tasks to a thread's message queue.
 */
public interface HandlerWrapper {
    boolean post(Runnable runnable);
}
