/*
 * Robolectric tests of platform-facing helpers. They cover the component info a ComponentFactory
 * builds for each spec kind, traced creation through a DelegatingComponent, the profile
 * installer's skip-file broadcasts, audio attribute building, card padding, font result dispatch,
 * and several TypedHolder roles. Each test runs on the Robolectric application context, so system
 * features, the installer name and the main looper are driven from the test through shadows, and
 * each starts from fresh state.
 */
package app.util;

import static android.media.AudioAttributes.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.media.AudioAttributes;
import android.os.Looper;
import androidx.cardview.widget.CardView;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.analytics.events.ComponentContainer;
import app.analytics.events.EventForwarder;
import components.DelegatingComponent;
import java.io.File;
import java.nio.*;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A container that answers every lookup with the application context, whatever type is asked
     * for.
     */
    private final ComponentContainer container = type -> app;

    private String info(int kind) {
        // Builds with id 0 and name "n". The result must be a ComponentInfo whose name echoes the
        // factory's name, and its value is returned for comparison.
        ComponentInfo info = (ComponentInfo) new ComponentFactory(0, new specs.ComponentSpec(kind), "n").create(container);
        assertEquals("n", info.name);
        return info.value;
    }

    // Kinds 1-3 give SDK levels and form factor (tv before watch); others the installer.
    @Test
    public void platformInfo() {
        // Values come back as strings, so each number is concatenated to an empty string before
        // comparing.
        assertEquals("" + app.getApplicationInfo().targetSdkVersion, info(1));
        assertEquals("" + app.getApplicationInfo().minSdkVersion, info(2));
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // With only the watch feature set the result is watch. Once television is also set the
        // result is tv, which shows tv is checked first.
        pm.setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", info(3));
        pm.setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", info(3));
        // An installer name with a space and a slash comes back with both replaced by underscores:
        // "a b/c" gives "a_b_c".
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "a b/c");
        assertEquals("a_b_c", info(9));
    }

    // No installer and no form-factor feature both give an empty value.
    @Test
    public void noInstallerGivesEmpty() {
        // A fresh Robolectric package manager has no installer name and neither the watch nor the
        // television feature.
        assertEquals("", info(9));
        assertEquals("", info(3));
    }

    // Other kinds return the delegate's result and close the trace even when it throws.
    @Test
    public void tracedCreation() {
        Object made = new Object();
        // Kind 5 is outside 1 to 3, so creation goes to the delegate and its object is returned
        // unchanged.
        assertSame(made, new ComponentFactory(5, new DelegatingComponent(c -> made), "ok").create(container));
        ComponentFactory bad = new ComponentFactory(5,
                new DelegatingComponent(c -> { throw new IllegalStateException(); }), "bad");
        // The delegate's exception propagates. Afterwards no trace section may still be open, and
        // both factory names must appear among the finished sections.
        assertThrows(IllegalStateException.class, () -> bad.create(container));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().containsAll(Arrays.asList("ok", "bad")));
    }

    private int skipFile(String op) {
        // A one-element array lets the anonymous receiver pass the result code out.
        int[] code = {-1};
        // An ordered broadcast, so this final receiver sees the result code that the registered
        // receiver set.
        app.sendOrderedBroadcast(new Intent(ProfileInstallReceiver.ACTION_SKIP_FILE)
                .putExtra(ProfileInstallReceiver.EXTRA_SKIP_FILE_OPERATION, op), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                code[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Delivery is queued on the main looper; idling it runs the receivers before the code is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    // Writing (10) and deleting (11) the skip file set the broadcast's result.
    @Test
    public void profileInstallResults() {
        // Registers the real receiver for the skip action so the broadcasts reach it.
        app.registerReceiver(new ProfileInstallReceiver(), new IntentFilter(ProfileInstallReceiver.ACTION_SKIP_FILE));
        // The file in the app's files directory that the write and delete operations act on.
        File file = new File(app.getFilesDir(), ProfileInstallReceiver.SKIP_FILE_NAME);
        assertEquals(10, skipFile("WRITE_SKIP_FILE"));
        assertTrue(file.exists());
        assertEquals(11, skipFile("DELETE_SKIP_FILE"));
        assertFalse(file.exists());
    }

    // Every config field reaches the built attributes.
    @Test
    public void audioAttributes() {
        // A TypedHolder built from an AudioConfig exposes the built attributes as its store.
        AudioAttributes a = (AudioAttributes) new TypedHolder(new audio.AudioConfig(CONTENT_TYPE_MUSIC,
                FLAG_AUDIBILITY_ENFORCED, USAGE_GAME, ALLOW_CAPTURE_BY_SYSTEM, SPATIALIZATION_BEHAVIOR_NEVER)).store;
        // Compares all five values at once, in the order content type, flags, usage, capture
        // policy and spatialization behavior.
        assertArrayEquals(new int[] {CONTENT_TYPE_MUSIC, FLAG_AUDIBILITY_ENFORCED, USAGE_GAME,
                ALLOW_CAPTURE_BY_SYSTEM, SPATIALIZATION_BEHAVIOR_NEVER}, new int[] {a.getContentType(), a.getFlags(),
                a.getUsage(), a.getAllowedCapturePolicy(), a.getSpatializationBehavior()});
    }

    // The bounds are recorded and the view padded by them plus the content padding.
    @Test
    public void cardPadding() {
        CardView card = new CardView(app);
        // Each padding side below is the bound plus the matching value set here: 10+1, 20+2, 30+3
        // and 40+4.
        card.c.set(1, 2, 3, 4);
        new EventForwarder(card).setCardPadding(10, 20, 30, 40);
        assertEquals(new Rect(10, 20, 30, 40), card.d);
        assertEquals(new Rect(11, 22, 33, 44), new Rect(card.getPaddingLeft(), card.getPaddingTop(),
                card.getPaddingRight(), card.getPaddingBottom()));
    }

    // Code 0 delivers the typeface, others the code, both via the executor.
    @Test
    public void fontResults() {
        List<Object> got = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        requests.FontCallback cb = new requests.FontCallback() {
            public void onTypefaceRetrieved(Typeface t) { got.add(t); }
            public void onTypefaceRequestFailed(int code) { got.add(code); }
        };
        // An executor that only queues, so nothing is delivered until the test runs the queue
        // itself.
        EventForwarder fw = new EventForwarder(cb, 2, (Executor) queued::add);
        // Code 0 carries a typeface; -3 is a failure code with no typeface.
        fw.dispatchWorkResult(new fonts.FontResult(0, Typeface.MONOSPACE));
        fw.dispatchWorkResult(new fonts.FontResult(-3, null));
        // Both results were queued rather than delivered on the calling thread.
        assertTrue(got.isEmpty());
        queued.forEach(Runnable::run);
        // Order is kept: the typeface first, then the failure code.
        assertEquals(Arrays.asList(Typeface.MONOSPACE, -3), got);
    }

    // Big-endian unsigned reads and skips, counter, item info, package-name provider.
    @Test
    public void smallRoles() {
        // The buffer's order is little-endian, yet the reads below come back big-endian, so the
        // holder does not follow the buffer's order.
        TypedHolder bytes = new TypedHolder(ByteBuffer.wrap(new byte[] {9, -1, -1, -1, -1, 9, 0, 0, 1, 2})
                .order(ByteOrder.LITTLE_ENDIAN));
        bytes.skipBytes(1);
        // After skipping the first 9, four 0xFF bytes read unsigned give 2^32-1 rather than -1.
        assertEquals(4294967295L, bytes.readUnsignedInt());
        bytes.skipBytes(1);
        // After skipping the second 9, the bytes 0,0,1,2 read big-endian give 1*256+2 = 258; read
        // little-endian they would give 0x02010000.
        assertEquals(258L, bytes.readUnsignedInt());
        // The counter holder reports the AtomicInteger's current value.
        assertEquals(3, new TypedHolder(new AtomicInteger(3), 0).getCount());
        TypedHolder h = new TypedHolder(new Object(), 0);
        assertEquals(7, h.getItemId(new items.ItemInfo(7, true)));
        assertFalse(h.isItemEnabled(new items.ItemInfo(7, false)));
        // A provider-backed holder returns the package name of the context the provider supplies.
        assertEquals(app.getPackageName(), new TypedHolder((inject.Provider) () -> app, 0).get());
    }

    // A context without a package name is refused rather than returned.
    @Test
    public void nullPackageNameRefused() {
        Context noName = new ContextWrapper(app) {
            public String getPackageName() { return null; }
        };
        // A null package name makes get throw NullPointerException instead of returning null.
        assertThrows(NullPointerException.class, () -> new TypedHolder((inject.Provider) () -> noName, 0).get());
    }
}
