/*
 * Tests how a TypedHolder built with 29 folds change records into its store. The store is a
 * TreeMap keyed by ChangeId, so it keeps at most one record per id, in id order, and merges each
 * later change for an id into the record already there. add wraps an id in a fresh target and
 * passes one record to addChange. check reads back the record stored for an id and compares its
 * type and the identity of its target.
 */
package changes;

import static changes.ChangeType.*;
import static org.junit.Assert.*;

import app.util.TypedHolder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import model.ChangeId;
import model.ChangeTarget;
import model.ChangeTargetRef;
import org.junit.Test;

public class ChangeCoalescingTest {
    private final TypedHolder h;
    private final TreeMap<?, ?> store;

    public ChangeCoalescingTest() throws Exception {
        h = new TypedHolder(29, 0);
        // The store is kept as a TreeMap, so its values come back in the natural order of the
        // ChangeId keys, which the order assertions depend on.
        store = (TreeMap<?, ?>) h.store;
    }

    private ChangeTarget add(ChangeType type, String id) {
        ChangeTarget t = new ChangeTargetRef(new ChangeId(id));
        h.addChange(new ChangeRecord(type, t));
        return t;
    }

    private void check(String id, ChangeType type, ChangeTarget target) {
        // A new ChangeId finds the stored record because a TreeMap matches keys by comparison, not
        // by identity.
        ChangeRecord r = (ChangeRecord) store.get(new ChangeId(id));
        assertEquals(type, r.type);
        assertSame(target, r.target);
    }

    // One record per id in id order; an addition and a removal cancel.
    @Test
    public void keepsOneRecordPerIdInOrder() {
        ChangeTarget c = add(ADDED, "c");
        ChangeTarget a = add(MODIFIED, "a");
        add(ADDED, "b");
        // Removing b after adding it leaves no entry for b, so only the records for a and c
        // remain.
        add(REMOVED, "b");
        List<ChangeRecord> records = new ArrayList<>((Collection<ChangeRecord>) store.values());
        assertEquals(2, records.size());
        // a sorts ahead of c even though c was added first.
        assertSame(a, records.get(0).target);
        assertSame(c, records.get(1).target);
        assertEquals(ADDED, records.get(1).type);
    }

    // Each fold rule, and the unsupported ADDED after METADATA.
    @Test
    public void foldsPairs() {
        add(METADATA, "a");
        // The arguments run left to right, so add runs before check: METADATA then MODIFIED gives
        // MODIFIED, holding the newer target.
        check("a", MODIFIED, add(MODIFIED, "a"));
        add(MODIFIED, "b");
        check("b", MODIFIED, add(METADATA, "b"));
        add(MODIFIED, "c");
        check("c", MODIFIED, add(MODIFIED, "c"));
        add(ADDED, "d");
        // ADDED then MODIFIED stays ADDED but takes the newer target.
        check("d", ADDED, add(MODIFIED, "d"));
        ChangeTarget first = add(MODIFIED, "e");
        add(REMOVED, "e");
        // MODIFIED then REMOVED becomes REMOVED but keeps the first target, not the one passed
        // with the removal.
        check("e", REMOVED, first);
        add(REMOVED, "f");
        // REMOVED then ADDED becomes MODIFIED with the new target.
        check("f", MODIFIED, add(ADDED, "f"));
        ChangeTarget meta = add(METADATA, "g");
        AssertionError e = assertThrows(AssertionError.class, () -> add(ADDED, "g"));
        assertEquals("Unsupported combination of changes ADDED after METADATA", e.getMessage());
        // The failed fold leaves the stored METADATA record and its target unchanged.
        check("g", METADATA, meta);
    }
}
