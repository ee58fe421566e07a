/*
 * A fragment holds its who identifier and the manager that owns it. Subclasses override
 * onActivityResult to handle results routed to them.
 */
package fragments;

import android.content.Intent;

/**
 * A part of a host's user interface, known to its manager by who.
 */
public class Fragment {

    /**
     * The identifier that PendingResult.who refers to when an activity result is routed back to
     * this fragment.
     */
    public final String who;
    public final FragmentManager parentFragmentManager;

    public Fragment(String who, FragmentManager parentFragmentManager) {
        this.who = who;
        this.parentFragmentManager = parentFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        return parentFragmentManager;
    }

    /** Receives the result of an activity that this fragment started; subclasses handle it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
