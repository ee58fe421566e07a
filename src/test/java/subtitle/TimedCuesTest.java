/*
 * Tests a TypedHolder built with 19 that keeps TimedCueGroup entries sorted by start time.
 * insertEntry adds an entry and reports whether the cues shown at the given time changed. getCues
 * gives the cues shown at a time, or CueGroup.EMPTY when no entry covers it. getPrecedingTime,
 * getNextTime and findIndex answer questions about the entry boundaries around a time.
 */
package subtitle;

import static org.junit.Assert.*;

import app.util.TypedHolder;
import cues.CueGroup;
import cues.Cues;
import org.junit.Test;

public class TimedCuesTest {
    /**
     * This is Long.MIN_VALUE + 1; as an end it marks an entry that never ends, and as a start it
     * is refused.
     */
    private static final long OPEN = -9223372036854775807L;
    private final Cues a = new Cues();
    private final Cues b = new Cues();

    // Entries [0,2000) a and [5000,open) b, inserted out of order.
    private TypedHolder holder() throws Exception {
        TypedHolder h = new TypedHolder(19, 0);
        // Returns false because [5000, open) does not cover time 1000.
        assertFalse(h.insertEntry(new TimedCueGroup(5000, OPEN, b), 1000));
        // Returns true because [0, 2000) covers time 1000.
        assertTrue(h.insertEntry(new TimedCueGroup(0, 2000, a), 1000));
        return h;
    }

    // Cues and change times around the entries; discarding and clearing.
    @Test
    public void holdsSortedCues() throws Exception {
        TypedHolder h = holder();
        assertSame(a, h.getCues(1000));
        // Time 3000 lies in the gap between 2000 and 5000, so no cues are shown.
        assertSame(CueGroup.EMPTY, h.getCues(3000));
        // The values show that getPrecedingTime gives the first boundary after the time (1000
        // gives 2000, 3000 gives 5000) and getNextTime gives the last boundary at or before it
        // (3000 gives 2000, 1000 gives 0).
        assertEquals(2000, h.getPrecedingTime(1000));
        assertEquals(5000, h.getPrecedingTime(3000));
        assertEquals(2000, h.getNextTime(3000));
        assertEquals(0, h.getNextTime(1000));
        // The boundaries are 0, 2000 and 5000, so 5000 is at index 2.
        assertEquals(2, h.findIndex(5000));
        // The entry ending at 2000 lies wholly before 3000 and is dropped, which is why a
        // disappears below.
        h.discardBefore(3000);
        assertEquals(0, h.findIndex(3000));
        assertSame(CueGroup.EMPTY, h.getCues(1000));
        h.clear();
        assertSame(CueGroup.EMPTY, h.getCues(6000));
        // Once the holder is cleared no boundary exists, so Long.MIN_VALUE comes back.
        assertEquals(Long.MIN_VALUE, h.getPrecedingTime(6000));
    }

    // Equal starts go after, a later begun entry wins, the open end, unset start refused.
    @Test
    public void insertRulesAndOpenEnd() throws Exception {
        TypedHolder h = holder();
        Cues c = new Cues();
        // An entry with an equal start goes after a, so c is the one shown at 1000 and the call
        // returns true.
        assertTrue(h.insertEntry(new TimedCueGroup(0, 2000, c), 1000));
        assertSame(c, h.getCues(1000));
        // Returns false because b, which begins later at 5000, still wins at 6000 and even at
        // Long.MAX_VALUE.
        assertFalse(h.insertEntry(new TimedCueGroup(0, OPEN, c), 6000));
        assertSame(b, h.getCues(Long.MAX_VALUE));
        // Both open-ended entries have no end boundary, so nothing follows 6000 and the last
        // boundary at or before it is b's start, 5000.
        assertEquals(Long.MIN_VALUE, h.getPrecedingTime(6000));
        assertEquals(5000, h.getNextTime(6000));
        // An entry whose start is OPEN is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> h.insertEntry(new TimedCueGroup(OPEN, 0, c), 0));
    }
}
