/*
 * Static constants: the device API level, and a shared empty byte array used as a default buffer.
 */
package util;

import android.os.Build;

/**
 * Values shared across the library.
 */
public final class Util {

    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }
}
