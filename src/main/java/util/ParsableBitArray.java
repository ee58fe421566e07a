/*
 * Big-endian bit reader over a byte array; its bit cursor is set in whole bytes and advanced bit
 * by bit.
 */
package util;

/**
 * Reads big-endian bit fields from a byte array.
 */
public final class ParsableBitArray {

    public final byte[] data;
    private int bitPosition;

    public ParsableBitArray(byte[] data, int limit, Object unused) {
        this.data = data;
    }

    public final void setPosition(int position) {
        // Converts a byte offset to a bit offset, so setPosition(2) starts reading at bit 16.
        bitPosition = position * 8;
    }

    public final int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Takes bit 7 of each byte first, so reading 3 bits of 0xA0 gives 0b101 = 5. For
            // counts above 32 the high bits are shifted out, and reading past the array throws.
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
        }
        return value;
    }

    public final void skipBits(int count) {
        bitPosition += count;
    }
}
