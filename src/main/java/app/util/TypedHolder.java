/*
 * Holds one store object that each method casts to the type it needs, so one class serves as a cue
 * timeline, a profile-install result handler, a fragment result router, a change merger, a buffer
 * reader and more. The constructor that is called fixes both store and kind. A method used on a
 * holder whose store has another type fails with ClassCastException, and kind is read only by
 * clear. The cue methods share an ArrayList of TimedCueGroup, which insertEntry keeps in
 * start-time order and findIndex searches. storeUserData is static and works only on
 * UserDataStore's shared map.
 */
package app.util;

import xml.XmlReader;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.profileinstaller.ProfileInstallReceiver;

import sdk.Hashing;
import sdk.Initializer;
import sdk.Listener;

import state.FragmentStore;

import com.facebook.f0_2;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioConfig;
import audio.ExceptionFactory;

import activity.ActivityResult;
import activity.ActivityResultCallback;

import loader.Resolver;

import crash.CrashShield;

import subscription.Subscriber;

import observer.Observer;

import cleanup.Cleaner;

import util.Util;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import datasource.DataStream;

import collections.CollectionUtils;

import changes.ChangeRecord;
import changes.ChangeType;

import app.analytics.events.EventSink;

import model.ChangeId;
import model.ChangeTarget;
import model.ChangeTargetRef;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import appevents.EventLogger;
import appevents.UserDataRunnable;
import appevents.UserDataStore;

import cues.CueGroup;
import cues.Cues;

import fragments.ActivityHost;
import fragments.FragmentHost;
import fragments.FragmentManager;
import fragments.PendingResult;
import fragments.Fragment;

import items.ItemInfo;

import tracking.Tracker;

import subtitle.TimedCueGroup;

import checks.Preconditions;

import logging.Logs;

import features.FeatureCheck;

import inject.Provider;

import handles.Handle;

import tokens.Token;

import registry.Registry;

public class TypedHolder implements EventSink, Tracker, ActivityResultCallback, Resolver, Subscriber, Cleaner, Listener, Observer {

    public final Object store;
    public int kind;

    public static volatile TypedHolder instance;

    public TypedHolder() {
        kind = 4;
        // With access order set to true, iteration follows recency of use, because each get moves
        // its entry to the end.
        store = new LinkedHashMap<>(0, 0.75F, true);
    }

    /**
     * Hashes each trimmed value and merges it into UserDataStore.userData under its key, then
     * serializes the whole map and hands it to an executor in a UserDataRunnable. Every throwable
     * goes to CrashShield and ends the call. A failing entry, such as a null value, therefore
     * leaves earlier keys updated in memory but queues nothing.
     */
    public static void storeUserData(HashMap map) {
        if (CrashShield.disabledClasses.contains(UserDataStore.class)) {
            return;
        }
        try {
            if (!UserDataStore.initialized.get()) {
                UserDataStore.init();
            }
            Iterator it = map.entrySet().iterator();
            while (true) {
                try {
                    ConcurrentHashMap userData = UserDataStore.userData;
                    // The loop is left only through a return. Once the iterator runs out, the
                    // whole map, including entries from earlier calls, is serialized a single
                    // time.
                    if (!it.hasNext()) {
                        String serialized = Hashing.serialize(userData);
                        if (CrashShield.disabledClasses.contains(UserDataStore.class)) {
                            return;
                        }
                        try {
                            com.facebook.n_2.a().execute(new UserDataRunnable("com.facebook.appevents.UserDataStore.internalUserData", 0, serialized));
                            return;
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(UserDataStore.class, e);
                            return;
                        }
                    }
                    String key = (String) ((Map.Entry) it.next()).getKey();
                    String hashed = Hashing.hash(UserDataStore.encodeEntry(key, ((String) map.get(key)).trim()));
                    // Each key holds a comma-separated list of hashes; a hash already present
                    // leaves that list unchanged and moves on to the next key.
                    if (userData.containsKey(key)) {
                        String previous = (String) userData.get(key);
                        String[] parts;
                        if (previous != null) {
                            parts = previous.split(",");
                        } else {
                            parts = new String[0];
                        }
                        HashSet set = new HashSet(Arrays.asList(parts));
                        if (set.contains(hashed)) {
                            continue;
                        }
                        StringBuilder builder = new StringBuilder();
                        if (parts.length != 0) {
                            // With five or more stored hashes, the first is dropped and only parts
                            // 1 to 4 are kept before the new one. So h1,h2,h3,h4,h5 plus h6
                            // becomes h2,h3,h4,h5,h6, while h1,h2 plus h6 becomes h1,h2,h6.
                            if (parts.length >= 5) {
                                for (int i = 1; i < 5; i++) {
                                    builder.append(parts[i]);
                                    builder.append(",");
                                }
                                builder.append(hashed);
                                set.remove(parts[0]);
                            } else {
                                builder.append(previous);
                                builder.append(",");
                                builder.append(hashed);
                            }
                        } else {
                            builder.append(hashed);
                        }
                        userData.put(key, builder.toString());
                    } else {
                        userData.put(key, hashed);
                    }
                } catch (Throwable e) {
                    CrashShield.handleThrowable(UserDataStore.class, e);
                    return;
                }
            }
        } catch (Throwable e) {
            CrashShield.handleThrowable(UserDataStore.class, e);
            return;
        }
    }



    @Override
    public final void onResult(int code, Object data) {
        String message = "";
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        
        // Results 6, 7 and 8 are failures and carry a throwable.
        if (code == 6 || code == 7 || code == 8) {
            android.util.Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            android.util.Log.d("ProfileInstaller", message);
        }
        
        ((ProfileInstallReceiver) store).setResultCode(code);
    }

    @Override
    public final Cues getCues(long timeUs) {
        int index = findIndex(timeUs);
        if (index == 0) {
            return CueGroup.EMPTY;
        }
        TimedCueGroup entry = (TimedCueGroup) ((ArrayList) store).get(index - 1);
        long endTimeUs = entry.endTimeUs;
        if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
            return entry.cues;
        }
        return CueGroup.EMPTY;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        PendingResult pending = (PendingResult) ((FragmentManager) store).pendingResults.pollLast();
        if (pending == null) {
            android.util.Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentStore fragmentStore = ((FragmentManager) store).fragmentStore;
        String who = pending.who;
        Fragment fragment = fragmentStore.findByWho(who);
        if (fragment == null) {
            android.util.Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(pending.requestCode, result.resultCode, result.data);
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 19:
                ((ArrayList) store).clear();
                break;
            default:
                ((SharedPreferences) store).edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
                break;
        }
    }

    @Override
    public final long getPrecedingTime(long timeUs) {
        if (((ArrayList) store).isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((TimedCueGroup) ((ArrayList) store).get(0)).startTimeUs) {
            return ((TimedCueGroup) ((ArrayList) store).get(0)).startTimeUs;
        }
        for (int i = 1; i < ((ArrayList) store).size(); i++) {
            TimedCueGroup entry = (TimedCueGroup) ((ArrayList) store).get(i);
            if (timeUs < entry.startTimeUs) {
                long endTimeUs = ((TimedCueGroup) ((ArrayList) store).get(i - 1)).endTimeUs;
                long startTimeUs = entry.startTimeUs;
                return (endTimeUs == -9223372036854775807L || endTimeUs <= timeUs || endTimeUs >= startTimeUs) ? startTimeUs : endTimeUs;
            }
        }
        long endTimeUs = ((TimedCueGroup) CollectionUtils.last((ArrayList) store)).endTimeUs;
        return (endTimeUs == -9223372036854775807L || timeUs >= endTimeUs) ? Long.MIN_VALUE : endTimeUs;
    }

    @Override
    public final long getNextTime(long timeUs) {
        if (((ArrayList) store).isEmpty() || timeUs < ((TimedCueGroup) ((ArrayList) store).get(0)).startTimeUs) {
            return -9223372036854775807L;
        }

        for (int i = 1; i < ((ArrayList) store).size(); i++) {
            long startTimeUs = ((TimedCueGroup) ((ArrayList) store).get(i)).startTimeUs;
            if (timeUs == startTimeUs) {
                return startTimeUs;
            } else if (timeUs < startTimeUs) {
                TimedCueGroup entry = (TimedCueGroup) ((ArrayList) store).get(i - 1);
                long endTimeUs = entry.endTimeUs;
                return (endTimeUs == -9223372036854775807L || endTimeUs > timeUs) ? entry.startTimeUs : endTimeUs;
            }
        }

        TimedCueGroup entry = (TimedCueGroup) CollectionUtils.last((ArrayList) store);
        long endTimeUs = entry.endTimeUs;
        return (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) ? entry.startTimeUs : endTimeUs;
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public final int getItemId(Object o) {
        return ((ItemInfo) o).id;
    }

    @Override
    public final Object get() {
        // Reads the Context from the Provider in store; a null package name is rejected with
        // NullPointerException instead of being returned.
        String packageName = ((Context) ((Provider) store).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final boolean insertEntry(TimedCueGroup entry, long timeUs) {
        long startTimeUs = entry.startTimeUs;
        // The value that marks an open end is not accepted as a start time.
        Preconditions.checkArgument(startTimeUs != -9223372036854775807L);
        boolean containsNow = startTimeUs <= timeUs && (entry.endTimeUs == -9223372036854775807L || timeUs < entry.endTimeUs);
        for (int i = ((ArrayList) store).size() - 1; i >= 0; i--) {
            if (startTimeUs >= ((TimedCueGroup) ((ArrayList) store).get(i)).startTimeUs) {
                ((ArrayList) store).add(i + 1, entry);
                return containsNow;
            }
            if (((TimedCueGroup) ((ArrayList) store).get(i)).startTimeUs <= timeUs) {
                containsNow = false;
            }
        }
        ((ArrayList) store).add(0, entry);
        return containsNow;
    }

    @Override
    public final boolean isItemEnabled(Object o) {
        return ((ItemInfo) o).enabled;
    }

    @Override
    public final void discardBefore(long timeUs) {
        int index = findIndex(timeUs);
        if (index > 0) {
            ((ArrayList) store).subList(0, index).clear();
        }
    }

    @Override
    public final Object parse(Uri uri, DataStream input) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) store).newPullParser();
            parser.setInput(input, null);
            return new XmlReader(uri.toString()).read(parser);
        } catch (XmlPullParserException e) {
            throw ExceptionFactory.create(null, e);
        }
    }

    /**
     * Folds each change into the single net change kept per id in the TreeMap. The first change
     * for an id is stored unchanged. Later changes combine with it through the cases below, which
     * are tried in order.
     */
    public final void addChange(ChangeRecord change) {
        ChangeTarget target = change.target;
        ChangeId id = ((ChangeTargetRef) target).id;
        ChangeRecord previous = (ChangeRecord) ((TreeMap) store).get(id);
        if (previous == null) {
            ((TreeMap) store).put(id, change);
            return;
        }
        
        ChangeType added = ChangeType.ADDED;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType removed = ChangeType.REMOVED;
        ChangeType modified = ChangeType.MODIFIED;
        ChangeType previousType = previous.type;
        ChangeType newType = change.type;
        
        // Because this case is tried first, any change other than ADDED replaces a METADATA
        // change. ADDED after METADATA or ADDED, and anything except ADDED after REMOVED, reach
        // the final branch.
        if (newType != added && previousType == metadata) {
            // A previous metadata-only change is replaced by the new one.
        } else if (newType == metadata && previousType != removed) {
            // Keep the previous change type but use the new target.
            change = new ChangeRecord(previousType, target);
        } else if (newType == modified && previousType == modified) {
            // Multiple modifications are reduced to a single one.
            change = new ChangeRecord(modified, target);
        } else if (newType == modified && previousType == added) {
            // Additions and modifications are reduced to addition.
            change = new ChangeRecord(added, target);
        } else if (newType == removed && previousType == added) {
            // Additions and removals for the same id cancel each other.
            ((TreeMap) store).remove(id);
            return;
        } else if (newType == removed && previousType == modified) {
            // A removal after a modification keeps the previous target.
            ((TreeMap) store).put(id, new ChangeRecord(removed, previous.target));
            return;
        } else if (newType == added && previousType == removed) {
            // A removal followed by an addition becomes a modification.
            change = new ChangeRecord(modified, target);
        } else {
            Logs.fail("Unsupported combination of changes %s after %s", newType, previousType);
            throw null;
        }
        ((TreeMap) store).put(id, change);
    }

    /**
     * Reads the AtomicInteger set up by the int constructor, which starts at 0.
     */
    public final int getCount() {
        return ((AtomicInteger) store).get();
    }

    /**
     * A linear scan that returns how many leading groups start at or before timeUs. With starts 0,
     * 100 and 200, timeUs 100 gives 2, -5 gives 0 and 500 gives 3.
     */
    public final int findIndex(long timeUs) {
        for (int i = 0; i < ((ArrayList) store).size(); i++) {
            if (timeUs < ((TimedCueGroup) ((ArrayList) store).get(i)).startTimeUs) {
                return i;
            }
        }
        return ((ArrayList) store).size();
    }

    public final FragmentManager getFragmentManager() {
        return ((FragmentHost) store).fragmentManager;
    }

    @Override
    public final void onEnabled(boolean enabled) {
        if (enabled) {
            if (!CrashShield.disabledClasses.contains(FeatureCheck.class)) {
                try {
                    FeatureCheck.enabled = true;
                    FeatureCheck.init();
                } catch (Throwable e) {
                    CrashShield.handleThrowable(FeatureCheck.class, e);
                }
            }
        }
    }

    public final void logEvent(String eventName, Bundle parameters) {
        // The event reaches the EventLogger only when f0_2.c() returns true; otherwise it is
        // dropped without notice.
        if (f0_2.c()) {
            ((EventLogger) store).log(eventName, parameters);
        }
    }

    public final void executePending() {
        ((FragmentHost) store).fragmentManager.executePendingTransactions();
    }

    public final long readUnsignedInt() {
        // Masking widens the four bytes from getInt to an unsigned long, so FF FF FF FF gives
        // 4294967295 rather than -1.
        return ((ByteBuffer) store).getInt() & 0xFFFFFFFFL;
    }

    public final void skipBytes(int count) {
        ((Buffer) store).position(((ByteBuffer) store).position() + count);
    }

    @Override
    public final void onProfileCompressed() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public TypedHolder(int ignored) {
        kind = 8;
        store = new AtomicInteger(0);
    }

    /**
     * kind picks the store, and kinds without a case get an empty HashSet. A factory failure for
     * kind 18 surfaces as RuntimeException, not as the declared XmlPullParserException.
     */
    public TypedHolder(int kind, int extra) throws XmlPullParserException {
        this.kind = kind;
        switch (kind) {
            case 17:
                store = new SparseArray<>();
                break;
            case 18:
                try {
                    store = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            case 19:
                store = new ArrayList<>();
                break;
            case 23: {
                Initializer.checkInitialized();
                store = com.facebook.n_2.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                break;
            }
            case 28:
                store = new Registry(null);
                break;
            case 29:
                store = new TreeMap<>();
                break;
            default:
                store = new HashSet<>();
                break;
        }
    }

    public TypedHolder(Context context) {
        // Kind 25 marks an EventLogger store, which logEvent casts to.
        this(new EventLogger(context, null), 25);
    }

    public TypedHolder(AudioConfig config) {
        // Content type, flags and usage apply on every API level. Capture policy is added from API
        // 29 and spatialization behavior from API 32, both checked against Util.SDK_INT.
        this.kind = 14;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
                .setUsage(config.usage);
        int sdkInt = Util.SDK_INT;
        if (sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, config.capturePolicy);
        }
        if (sdkInt >= 32) {
            AudioApi32.setSpatializationBehavior(builder, config.spatializationBehavior);
        }
        store = builder.build();
    }

    public TypedHolder(AudioConfig config, int ignored) {
        this(config);
    }

    public TypedHolder(ClassLoader classLoader) {
        kind = 22;
        this.store = classLoader;
    }

    public TypedHolder(Object ignored) throws XmlPullParserException {
        this(28, 0);
    }

    public TypedHolder(Object store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    public TypedHolder(ByteBuffer buffer) {
        kind = 11;
        this.store = buffer;
        // Setting the order on the passed buffer also changes it for the caller. It makes
        // readUnsignedInt read big-endian, so bytes 00 00 01 00 give 256.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedHolder(Handle handle) {
        this(handle, 15);
    }

    public TypedHolder(Token token) {
        this(token, 16);
    }

    public TypedHolder(ActivityHost host, String name) {
        this(new EventLogger(host, name), 25);
    }

    public TypedHolder(boolean flag) {
        kind = 9;
        store = new AtomicBoolean(flag);
    }

}
