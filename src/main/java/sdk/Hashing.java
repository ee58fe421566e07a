/*
 * Static helpers for user data: SHA-256 hashing of a string to lower-case hex, and JSON
 * serialization of a map.
 */
package sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hashes and serializes user data.
 */
public final class Hashing {

    private Hashing() {
    }

    /** The SHA-256 of value's UTF-8 bytes, as lower-case hex. */
    public static String hash(String value) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        // Hashing the UTF-8 bytes gives the same digest for a value on every platform, whatever
        // its default charset.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
            // Formatter treats a negative Byte as unsigned, so -1 becomes "ff" and every byte
            // gives exactly two digits, for a 64-character result.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The map as a JSON object. */
    public static String serialize(Map map) {
        return new JSONObject(map).toString();
    }
}
