/*
 * A static state check that throws IllegalStateException. Note that the message comes before the
 * condition.
 */
package checks;

/**
 * State checks.
 */
public final class Assertions {

    private Assertions() {
    }

    /** Throws IllegalStateException with message when expression is false. */
    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
