/*
 * A static factory that wraps a message and cause in an IOException for malformed input. It
 * returns the exception and never throws it.
 */
package audio;

import java.io.IOException;

/**
 * Builds the IOException that reports malformed input.
 */
public final class ExceptionFactory {

    private ExceptionFactory() {
    }

    public static IOException create(String message, Throwable cause) {
        return new IOException(message, cause);
    }
}
