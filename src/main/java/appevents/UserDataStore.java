/*
 * Loads hashed user data once per process from a private preferences file named after this class.
 * Each stored value is a JSON object string, and its entries are copied into the concurrent
 * userData map. UserDataRunnable writes back through the same prefs, so init must run before any
 * of those tasks.
 */
package appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hashed user data, by key, each a comma-separated list of hashes. init loads it from the
 * store's preferences, where UserDataRunnable writes it.
 */
public final class UserDataStore {

    public static volatile SharedPreferences prefs;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentHashMap userData = new ConcurrentHashMap();

    private UserDataStore() {
    }

    /**
     * Synchronized and guarded by initialized, so only the first successful call reads the
     * preferences. A value that is not a String or is invalid JSON throws before initialized is
     * set, so a later call tries again.
     */
    public static synchronized void init() throws JSONException {
        if (initialized.get()) {
            return;
        }
        prefs = com.facebook.n_2.h.getSharedPreferences(UserDataStore.class.getName(), Context.MODE_PRIVATE);
        // Every stored value is cast to String. If two JSON objects hold the same key, the one
        // read later overwrites the earlier entry in userData.
        for (Object stored : prefs.getAll().values()) {
            JSONObject json = new JSONObject((String) stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                userData.put(key, json.getString(key));
            }
        }
        initialized.set(true);
    }

    /** Values compare case-insensitively, so they are hashed in lower case. */
    public static String encodeEntry(String key, String value) {
        return value.toLowerCase(Locale.US);
    }
}
