/*
 * A static argument check that throws IllegalArgumentException, with no message, when the
 * expression is false.
 */
package checks;

/**
 * Argument checks.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
