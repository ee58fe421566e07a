/*
 * A process-wide volatile flag that updateReferrer sets; nothing here clears it.
 */
package graph;

/**
 * Whether the install referrer has been handled.
 */
public final class InstallReferrerUtil {

    public static volatile boolean referrerUpdated;

    private InstallReferrerUtil() {
    }

    public static void updateReferrer() {
        referrerUpdated = true;
    }
}
