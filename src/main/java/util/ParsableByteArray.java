/*
 * Byte buffer with a read position and a limit, used for sequential unsigned big-endian reads.
 * reset reuses its storage whenever the storage is large enough.
 */
package util;

/**
 * A byte array read from position up to limit.
 */
public final class ParsableByteArray {

    /**
     * Starts as the shared empty array, so the first reset with a positive limit allocates.
     */
    public byte[] data = Util.EMPTY_BYTE_ARRAY;
    public int position;
    public int limit;

    /** Makes room for limit bytes, reusing the array when it is large enough, and rewinds. */
    public final void reset(int limit) {
        // The array only grows. Old bytes beyond the new limit remain but lie past the limit.
        if (data.length < limit) {
            data = new byte[limit];
        }
        resetData(data, limit);
    }

    public final void resetData(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public final int bytesLeft() {
        return limit - position;
    }

    public final void skipBytes(int count) {
        // Nothing checks bounds here, so the position can pass the limit and bytesLeft can go
        // negative.
        setPosition(position + count);
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int readUnsignedByte() {
        // The mask turns the signed byte -1 into 255.
        return data[position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        // The high byte is read first, so bytes 0x01 0x02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
