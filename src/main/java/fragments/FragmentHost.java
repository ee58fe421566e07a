/*
 * Binds a Context to a top-level FragmentManager that is created together with it.
 */
package fragments;

import android.content.Context;

/**
 * Hosts fragments in a context, with their manager.
 */
public class FragmentHost {

    public final Context context;
    public final FragmentManager fragmentManager;

    public FragmentHost(Context context) {
        this.context = context;
        // A null parent marks this manager as the host's top-level one.
        this.fragmentManager = new FragmentManager(this, null);
    }
}
