/*
 * Static big-endian byte decoding.
 */
package bytes;

/**
 * Reads big-endian values from byte arrays.
 */
public final class BigEndian {

    private BigEndian() {
    }

    /**
     * Each byte is masked with 0xFF to undo sign extension, so bytes 00 00 01 FF give 511.
     * offset+3 must lie inside data, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
                | data[offset + 3] & 0xFF;
    }
}
