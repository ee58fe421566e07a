/*
 * Tests three readers. The first is a timestamp seeker, an EventForwarder over a
 * TimestampAdjuster, that scans MPEG-2 pack headers for their SCR and answers readPacket with a
 * TimestampSearchResult. The second is the PAT reader that TsExtractor keeps under PID 0, and the
 * third sets up closed-caption tracks. pack builds a 14-byte pack header. input wraps a byte array
 * as an ExtractorInput fixed at one position, and parse hands a whole section to the PID 0 reader.
 */
package ts;

import static org.junit.Assert.*;

import app.analytics.events.EventForwarder;
import extractor.ExtractorInput;
import extractor.TimestampSearchResult;
import extractor.TrackOutput;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.Format;
import media.FormatBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import util.ParsableByteArray;
import util.TimestampAdjuster;

@RunWith(RobolectricTestRunner.class)
public class StreamReadingTest {

    // MPEG-2 pack header: start code, 6 SCR bytes, mux rate, stuffing length byte.
    private static byte[] pack(long scr, int stuffing) {
        // The 33-bit SCR is spread over bytes 4 to 8 around fixed marker bits (the 4s) with its
        // extension left at zero; the last byte holds the stuffing length in its low three bits.
        return new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | scr >> 27 & 0x38 | scr >> 28 & 3),
                (byte) (scr >> 20), (byte) (scr >> 12 & 0xF8 | 4 | scr >> 13 & 3), (byte) (scr >> 5),
                (byte) (scr << 3 & 0xF8 | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) (0xF8 | stuffing)};
    }

    private static ExtractorInput input(byte[] data, int position) {
        return new ExtractorInput() {
            public long getPosition() { return position; }
            public long getLength() { return data.length; }
            public void peekFully(byte[] target, int offset, int length) {
                // Every peek copies from the same fixed position, so every readPacket call scans
                // the same bytes, from byte 3 to the end.
                System.arraycopy(data, position, target, offset, length);
            }
        };
    }

    private static void check(TimestampSearchResult r, int type, long timeUs, long position) {
        assertEquals(Arrays.asList(type, timeUs, position), Arrays.asList(r.type, r.timeUs, r.position));
    }

    // Packs of 10 s and 0x123456789 ticks; between them stuffing, a system header and a PES packet
    // whose payload looks like a 20 s pack.
    @Test
    public void searchesPackScrs() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Position 3 sits on the -1, so the scan starts two bytes before the first pack's start
        // code, at buffer offset 2.
        out.writeBytes(new byte[] {9, 9, 9, -1, 0});
        out.writeBytes(pack(900_000, 5));
        // Five stuffing bytes, then a system header with a 1-byte body, then a video PES header
        // whose 14-byte payload is the 20 s pack that follows.
        out.writeBytes(new byte[] {-1, -1, -1, -1, -1, 0, 0, 1, (byte) 0xBB, 0, 1, 0, 0, 0, 1, (byte) 0xE0, 0, 14});
        out.writeBytes(pack(1_800_000, 0));
        out.writeBytes(pack(0x1_2345_6789L, 0));
        ExtractorInput in = input(out.toByteArray(), 3);
        EventForwarder seeker = new EventForwarder(new TimestampAdjuster());
        // 0x1_2345_6789 ticks at 90 kHz (900_000 ticks is 10 s) is 54_296_870_500 us.
        long unset = -9223372036854775807L, scrUs = 54_296_870_500L;
        // The payload at 20 s is skipped along with its PES packet. The 10 s SCR lies below the
        // target and the next SCR lies above it, so the target is found at the last SCR below it;
        // 3 + 6 is four bytes past the first start code.
        check(seeker.readPacket(in, 20_000_000), 0, unset, 3 + 6);
        // An SCR below the target by 50 ms counts as the target, found at offset 52, just past the
        // last pack's start code.
        check(seeker.readPacket(in, scrUs + 50_000), 0, unset, 3 + 52);
        // At 100 ms below the target the SCR is no longer a match, so the scan ends underestimated
        // at the end of the data, 3 + 62.
        check(seeker.readPacket(in, scrUs + 100_000), -2, scrUs, 3 + 62);
        // The very first SCR already exceeds the target, so the result is overestimated, at the
        // input position 3 and with time 10 s.
        check(seeker.readPacket(in, 9_999_999), -1, 10_000_000, 3);
        byte[] bad = pack(900_000, 0);
        bad[8] &= ~4; // clears the marker after SCR[14..0]
        seeker.flushBuffer();
        // Without a valid marker the only SCR cannot be read, so no timestamp is found in range.
        assertSame(TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT, seeker.readPacket(input(bad, 0), 0));
    }

    private static void parse(TsExtractor ts, byte[] section) {
        ParsableByteArray buffer = new ParsableByteArray();
        // The whole array is handed over, so the two trailing bytes, 7 and 7, are part of the
        // section too.
        buffer.resetData(section, section.length);
        ((EventForwarder) ((SectionReader) ts.tsPayloadReaders.get(0)).payloadReader).parsePackHeader(buffer);
    }

    // The PAT reader under PID 0 adds one PMT reader per new PID and drops itself outside mode 2.
    @Test
    public void readsPat() {
        // The header takes 8 bytes, then come four-byte entries: program 0 points at 0x010 and
        // gets no reader, while programs 1 and 2 give PMT PIDs 0x100 and 0x1FFF from the low 13
        // bits.
        byte[] pat = {0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0,
                0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xFF, (byte) 0xFF, 7, 7};
        TsExtractor ts = new TsExtractor(0);
        parse(ts, pat);
        // Outside mode 2 the PAT reader removes itself, which leaves only the two PMT readers.
        assertEquals(2, ts.remainingPmts);
        assertEquals(2, ts.tsPayloadReaders.size());
        PmtReader pmt = (PmtReader) ((SectionReader) ts.tsPayloadReaders.get(0x100)).payloadReader;
        assertSame(ts, pmt.extractor);
        assertEquals(0x100, pmt.pid);
        assertEquals(0x1FFF, ((PmtReader) ((SectionReader) ts.tsPayloadReaders.get(0x1FFF)).payloadReader).pid);
        // Mode 2 keeps the PAT reader, and parsing the same PAT a second time adds no readers and
        // leaves the count at 2, because both PIDs already have readers.
        TsExtractor keep = new TsExtractor(2);
        parse(keep, pat);
        Object reader = keep.tsPayloadReaders.get(0x100);
        parse(keep, pat);
        assertEquals(2, keep.remainingPmts);
        assertEquals(3, keep.tsPayloadReaders.size());
        assertSame(reader, keep.tsPayloadReaders.get(0x100));
        TsExtractor other = new TsExtractor(0);
        // Clearing the section-syntax bit makes the reader ignore the section: no PMT reader is
        // added and the PAT reader stays, even in mode 0.
        pat[1] = 0x30;
        parse(other, pat);
        assertEquals(0, other.remainingPmts);
        assertEquals(1, other.tsPayloadReaders.size());
    }

    // One text track per caption format with a fresh id; a missing format id comes from the generator.
    @Test
    public void initsClosedCaptionTracks() {
        FormatBuilder b = new FormatBuilder();
        b.id = "cc";
        b.sampleMimeType = "application/cea-608";
        b.selectionFlags = 1;
        b.language = "de";
        b.accessibilityChannel = 2;
        b.initializationData = List.of(new byte[] {1});
        Format f608 = new Format(b);
        b.id = null;
        b.sampleMimeType = "application/cea-708";
        // The 708 format keeps every field of the 608 one except the id, which is null, and the
        // MIME type.
        EventForwarder cc = new EventForwarder(List.of(f608, new Format(b)));
        List<Object> tracks = new ArrayList<>();
        List<Format> formats = new ArrayList<>();
        // Each callback makes a TrackOutput that records its formats and logs the track id, the
        // track type and the output.
        cc.initClosedCaptionTracks((id, type) -> {
            TrackOutput t = formats::add;
            tracks.addAll(List.of(id, type, t));
            return t;
        }, new TrackIdGenerator(5));
        // Track ids 0 and 1 are given in format order, and every track has type 3.
        assertEquals(List.of(0, 3, tracks.get(2), 1, 3, tracks.get(5)), tracks);
        // The outputs are also kept in cc.secondary, in the same order.
        assertArrayEquals(new Object[] {tracks.get(2), tracks.get(5)}, (Object[]) cc.secondary);
        Format f = formats.get(0);
        // The output format copies the id, MIME type, selection flags, language and accessibility
        // channel of the input format.
        assertEquals(List.of("cc", f608.sampleMimeType, 1, "de", 2), List.of(f.id, f.sampleMimeType,
                f.selectionFlags, f.language, f.accessibilityChannel));
        // The initialization data is the same list object, not a copy.
        assertSame(f608.initializationData, f.initializationData);
        // The missing id is built from the generator's 5 and the track id 1.
        assertEquals(List.of("5/1", b.sampleMimeType), List.of(formats.get(1).id, formats.get(1).sampleMimeType));
        b.sampleMimeType = "text/vtt";
        // A MIME type other than a caption type makes track setup throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new EventForwarder(List.of(new Format(b)))
                .initClosedCaptionTracks((id, type) -> x -> { }, new TrackIdGenerator(1)));
    }
}
