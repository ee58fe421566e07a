/*
 * A Runnable that writes one key and string value into UserDataStore's shared preferences when it
 * runs.
 */
package appevents;

/**
 * Writes value under key in the user data store's preferences.
 */
public final class UserDataRunnable implements Runnable {

    private final String key;
    private final String value;

    public UserDataRunnable(String key, int type, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // prefs is null until UserDataStore.init has run, so running this earlier throws
        // NullPointerException; apply writes asynchronously.
        UserDataStore.prefs.edit().putString(key, value).apply();
    }
}
