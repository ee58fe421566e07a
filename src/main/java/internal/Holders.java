/*
 * A static null check that throws NullPointerException, with no message.
 */
package internal;

/**
 * Null checks.
 */
public final class Holders {

    private Holders() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
