/*
 * Immutable record of one stored analytics hit: name, parameter string, start and end times, and
 * payload bytes. The payload array is kept as passed, not copied.
 */
package storage;

/**
 * A stored analytics hit.
 */
public final class Hit {

    public final String name;
    public final String params;
    public final long startTime;
    public final long endTime;
    public final byte[] payload;

    public Hit(String name, String params, long startTime, long endTime, byte[] payload) {
        this.name = name;
        this.params = params;
        this.startTime = startTime;
        this.endTime = endTime;
        this.payload = payload;
    }
}
