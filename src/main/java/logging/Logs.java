/*
 * A static failure helper. fail never returns normally, because it always throws AssertionError.
 */
package logging;

/**
 * Failure reporting.
 */
public final class Logs {

    private Logs() {
    }

    /** Throws an AssertionError with the formatted message. */
    public static void fail(String format, Object... args) {
        throw new AssertionError(String.format(format, args));
    }
}
