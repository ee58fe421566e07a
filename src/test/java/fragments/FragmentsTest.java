/*
 * Tests how activity results and queued actions flow from a FragmentHost, or from its
 * FragmentManager wrapped in a TypedHolder, to fragments. add registers an anonymous Fragment
 * under its who in the manager's active store and records every onActivityResult call as
 * "request/result" followed by the data. The result tests queue PendingResult entries on the
 * manager and then give an ActivityResult to a holder. The last test builds a child manager under
 * a parent fragment to follow where its lifecycle callbacks go.
 */
package fragments;

import static org.junit.Assert.*;

import activity.ActivityResult;
import android.content.Intent;
import app.util.TypedHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    private final FragmentHost host = new FragmentHost(RuntimeEnvironment.getApplication());
    private final FragmentManager fm = host.fragmentManager;
    private final List<Object> got = new ArrayList<>();

    private Fragment add(String who) {
        Fragment f = new Fragment(who, fm) {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                got.add(requestCode + "/" + resultCode);
                got.add(data);
            }
        };
        // A pending result finds its fragment only through this active map, keyed by who.
        fm.fragmentStore.active.put(who, f);
        return f;
    }

    // The last pending request takes the result, delivered to its fragment by who.
    @Test
    public void resultGoesToLastPendingFragment() {
        add("a");
        add("b");
        fm.pendingResults.add(new PendingResult("a", 1));
        fm.pendingResults.add(new PendingResult("b", 2));
        Intent data = new Intent("x");
        // The result goes to b, the request queued last, with b's request code 2 and result code
        // 5; a's request stays at the head of the queue.
        new TypedHolder(fm, 0).onActivityResult(new ActivityResult(5, data));
        assertEquals(List.of("2/5", data), got);
        assertEquals("a", fm.pendingResults.peek().who);
    }

    // No pending request, or a fragment no longer active, drops the result.
    @Test
    public void resultDroppedWithoutRequestOrFragment() {
        add("a");
        TypedHolder holder = new TypedHolder(fm, 0);
        holder.onActivityResult(new ActivityResult(5, null));
        // No active fragment is named "gone", so this request is used up but nothing is delivered;
        // the first call, made with an empty queue, delivers nothing either.
        fm.pendingResults.add(new PendingResult("gone", 1));
        holder.onActivityResult(new ActivityResult(5, null));
        assertTrue(got.isEmpty());
        assertTrue(fm.pendingResults.isEmpty());
    }

    // The holder reaches the host's manager and runs its pending actions.
    @Test
    public void hostRunsPendingActions() {
        TypedHolder holder = new TypedHolder(host, 0);
        assertSame(fm, holder.getFragmentManager());
        fm.pendingActions.add(() -> got.add("ran"));
        holder.executePending();
        assertEquals(List.of("ran"), got);
    }

    // A child manager's callbacks reach the parent fragment's manager first.
    @Test
    public void lifecycleGoesToParentManager() {
        // The parent fragment p belongs to fm, so the child manager's parent manager is fm.
        FragmentManager child = new FragmentManager(host, new Fragment("p", fm));
        // While fm's dispatcher has no extra entries, the child's callback goes through without
        // error.
        child.lifecycleDispatcher.onFragmentAttached(add("c"), false);
        ((List<Object>) fm.lifecycleDispatcher.secondary).add(new Object());
        // The plain Object added to fm's list makes the child's dispatch throw, which shows that
        // the call passes through the parent manager's dispatcher.
        assertThrows(NullPointerException.class, () -> child.lifecycleDispatcher.onFragmentAttached(add("c"), false));
    }
}
