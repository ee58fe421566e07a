/*
 * Robolectric tests of user-data storage, event logging, feature enabling, install referrer
 * handling and preference access. The @Before step resets every static the tests touch: the SDK
 * context field, the crash shield's disabled set, the user data store and the feature and referrer
 * flags. Each test therefore starts in the same state. User data is written on a background
 * executor, so the store helper waits on that executor before reading the saved JSON.
 */
package appevents;

import static org.junit.Assert.*;

import app.analytics.events.EventForwarder;
import app.util.TypedHolder;
import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.n_2;
import crash.CrashShield;
import feature.FeatureActions;
import features.FeatureCheck;
import graph.InstallReferrerUtil;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import referral.ReferralCallback;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    /**
     * The expected hash for the email value in the first test; its 64 hex characters are the unit
     * that the merge lengths below count in.
     */
    private static final String H = "fb98d44ad7501a959f3f4f4a3f004fe2d9e581ea6207e218c4b02c08a4d75adf";
    private final android.content.Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Restored before each test; tests that need the uninitialized path set it to null
        // afterwards.
        n_2.h = app;
        CrashShield.disabledClasses.clear();
        UserDataStore.initialized.set(false);
        UserDataStore.userData.clear();
        FeatureCheck.enabled = FeatureCheck.initialized = false;
        ReferralCallback.referrerUrl = null;
        InstallReferrerUtil.referrerUpdated = false;
    }

    private static JSONObject store(String... kv) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        // Keys and values alternate in kv, so ("em", "x", "ph", "1") gives two entries; an odd
        // count would throw.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        TypedHolder.storeUserData(map);
        CountDownLatch done = new CountDownLatch(1);
        // Waits up to five seconds for a marker task on the returned executor before reading the
        // stored preferences.
        n_2.a().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Reads back the JSON the store wrote, or an empty object if nothing was written.
        return new JSONObject(UserDataStore.prefs.getString("com.facebook.appevents.UserDataStore.internalUserData", "{}"));
    }

    // Values are trimmed, lower-cased and hashed, and the whole map is written.
    @Test
    public void storesHashedUserData() throws Exception {
        // Surrounding spaces and capital letters must not change the hash, so the stored value
        // equals H.
        JSONObject json = store("em", " A@B.com ", "ph", "1");
        assertEquals(H, json.getString("em"));
        assertTrue(json.has("ph"));
    }

    // A repeated value is skipped, not the rest; past five hashes the oldest goes.
    @Test
    public void mergesAtMostFiveHashes() throws Exception {
        // Five writes fill the ct entry with five distinct hashes, H first.
        for (int i = 0; i < 5; i++) store("ct", i == 0 ? "a@b.com" : "v" + i);
        JSONObject json = store("ct", "A@B.com", "zp", "9");
        String five = json.getString("ct");
        // Five 64-character hashes joined by four separators make 5*64+4 = 324 characters.
        assertTrue(five.startsWith(H) && json.has("zp") && five.length() == 324);
        String next = store("ct", "v5").getString("ct");
        // A sixth value drops the oldest. The old list from index 65, which skips its first hash
        // and separator, becomes the first 4*64+3 = 259 characters of the new list.
        assertEquals(five.substring(65), next.substring(0, 259));
        assertEquals(324, next.length());
    }

    // Nothing runs while the store is in the crash shield.
    @Test
    public void disabledStoreSkipsWork() {
        // With the store's class in the shield's disabled set, storing returns before it
        // initializes anything.
        CrashShield.disabledClasses.add(UserDataStore.class);
        TypedHolder.storeUserData(new HashMap<>());
        assertFalse(UserDataStore.initialized.get());
    }

    // Events are recorded only while the SDK is initialized.
    @Test
    public void logsEventsOnlyWhenInitialized() {
        TypedHolder holder = new TypedHolder(app);
        holder.logEvent("a", null);
        // From here on logging is uninitialized, so b must not be recorded.
        n_2.h = null;
        holder.logEvent("b", null);
        // Only a is recorded, with its null parameters.
        assertEquals("[Pair{a null}]", ((EventLogger) holder.store).events.toString());
    }

    // Enabling initializes the feature; a throwable goes to the shield.
    @Test
    public void enablesFeature() {
        // With the context set, enabling both sets the enabled flag and initializes.
        new TypedHolder("x", 0).onEnabled(true);
        assertTrue(FeatureCheck.enabled && FeatureCheck.initialized);
        reset();
        // Without the context, initialization throws. The enabled flag is still set, and the
        // throwable puts FeatureCheck in the shield's disabled set.
        n_2.h = null;
        new TypedHolder("x", 0).onEnabled(true);
        assertTrue(FeatureCheck.enabled && !FeatureCheck.initialized);
        assertTrue(CrashShield.disabledClasses.contains(FeatureCheck.class));
    }

    // The feature callback runs the named feature's action only when enabled.
    @Test
    public void featureCallbackRunsAction() {
        int[] runs = {0};
        FeatureActions.actions.put("f", () -> runs[0]++);
        new EventForwarder("f", 0, null).p(false);
        new EventForwarder("f", 0, null).p(true);
        // Only the call with true runs the action, so the count ends at 1.
        assertEquals(1, runs[0]);
    }

    private static String referrer(String url, int code, boolean shield) {
        // The client is built with the given URL; the callback is where a handed-on URL lands.
        EventForwarder f = new EventForwarder(new InstallReferrerClient(url), 0, new ReferralCallback());
        // Putting the forwarder object itself in the disabled set makes its setup callback return
        // early.
        if (shield) CrashShield.disabledClasses.add(f);
        f.onInstallReferrerSetupFinished(code);
        // Joins the URL and the flag so one string checks both; for example, null and true give
        // "nulltrue".
        return ReferralCallback.referrerUrl + InstallReferrerUtil.referrerUpdated;
    }

    // Codes 0 and 2 mark the referrer handled; a marked URL is handed on.
    @Test
    public void handlesInstallReferrer() {
        assertEquals("a=facebooktrue", referrer("a=facebook", 0, false));
        assertEquals("a=fbtrue", referrer("a=fb", 0, false));
        reset();
        // A URL without the marker leaves referrerUrl null, but code 0 still sets the updated
        // flag.
        assertEquals("nulltrue", referrer("a=b", 0, false));
        reset();
        // Code 2 marks the referrer handled even when there is no URL.
        assertEquals("nulltrue", referrer(null, 2, false));
    }

    // Other codes, a lost service and a shielded object skip it.
    @Test
    public void skipsInstallReferrer() {
        referrer("fb", 1, false);
        referrer(null, 0, false);
        // No reset runs between these calls, so the final "nullfalse" shows that none of the three
        // set the URL or the flag.
        assertEquals("nullfalse", referrer("fb", 0, true));
    }

    // Kind 23 opens its preferences only once the SDK is initialized.
    @Test
    public void opensPreferencesWhenInitialized() throws Exception {
        // The holder for kind 23 opens the named preferences, the same instance the context
        // returns for that name.
        assertSame(app.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0), new TypedHolder(23, 0).store);
        n_2.h = null;
        // Constructing it while uninitialized throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TypedHolder(23, 0));
    }

    // Clearing removes only the cached profile.
    @Test
    public void clearRemovesCachedProfile() {
        var prefs = app.getSharedPreferences("p", 0);
        prefs.edit().putString("com.facebook.ProfileManager.CachedProfile", "x").putString("k", "v").commit();
        new TypedHolder(prefs, 0).clear();
        // Unrelated keys such as k remain after clearing.
        assertEquals(Map.of("k", "v"), prefs.getAll());
    }
}
