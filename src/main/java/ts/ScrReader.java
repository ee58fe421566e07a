/*
 * Static parser for the SCR base in a program stream pack header.
 */
package ts;

import util.ParsableByteArray;

/**
 * Reads the system clock reference (SCR) of an MPEG-2 program stream pack header.
 */
public final class ScrReader {

    private ScrReader() {
    }

    /**
     * Reads the 33-bit SCR base from the six bytes at the buffer's position, just after the pack
     * start code, without moving the position. The bytes are '01', SCR[32..30], a marker,
     * SCR[29..15], a marker, SCR[14..0], a marker, the 9-bit extension and a marker. Returns
     * -9223372036854775807 when fewer than six bytes are left or a marker bit is wrong.
     */
    public static long readScrValueFromPack(ParsableByteArray packetBuffer) {
        if (packetBuffer.bytesLeft() < 6) {
            return -9223372036854775807L;
        }
        byte[] data = packetBuffer.data;
        int p = packetBuffer.position;
        // The 0xC4 mask checks the fixed '01' prefix and the first marker in byte 0, which must
        // leave 0x44. The other tests check the markers in bytes 2, 4 and 5. Any failure returns
        // the unset value.
        if ((data[p] & 0xC4) != 0x44 || (data[p + 2] & 0x04) == 0 || (data[p + 4] & 0x04) == 0 || (data[p + 5] & 0x01) == 0) {
            return -9223372036854775807L;
        }
        // Rebuilds the 33 bits. Byte 0 bits 5..3 give SCR[32..30] and bits 1..0 give SCR[29..28],
        // byte 1 gives SCR[27..20], byte 2 gives SCR[19..15] and SCR[14..13], byte 3 gives
        // SCR[12..5], and byte 4 gives SCR[4..0]. Long masks keep the 27- and 28-bit shifts from
        // overflowing an int.
        return (data[p] & 0x38L) << 27
                | (data[p] & 0x03L) << 28
                | (data[p + 1] & 0xFFL) << 20
                | (data[p + 2] & 0xF8L) << 12
                | (data[p + 2] & 0x03L) << 13
                | (data[p + 3] & 0xFFL) << 5
                | (data[p + 4] & 0xF8L) >> 3;
    }
}
