/*
 * Maps the who string of each active fragment to the fragment; looking up an unknown who returns
 * null.
 */
package state;

import fragments.Fragment;

import java.util.HashMap;

/**
 * The active fragments of a manager, by who.
 */
public final class FragmentStore {

    public final HashMap<String, Fragment> active = new HashMap<>();

    public final Fragment findByWho(String who) {
        return active.get(who);
    }
}
