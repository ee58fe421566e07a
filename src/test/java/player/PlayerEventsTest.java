/*
 * Tests EventForwarder in two roles. In the first, it relays media-source and DRM events from a
 * child source to a MediaSourceList listener, posted on the main looper, after mapping the window
 * index and period id to the holder. In the second, it relays renderer events through a
 * ComponentListener to an AnalyticsCollector as numeric codes. list builds the list with one Proxy
 * that serves both listener interfaces and logs each method name, window index and period id.
 * renderer makes a new PlayerImpl whose collector records every code and event. fire sends one
 * event of each kind and then runs the looper.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsCollector;
import analytics.DecoderInitializedEvent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import app.analytics.events.EventForwarder;
import app.analytics.events.EventSink;
import drm.DrmSessionEventListener;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import media.Format;
import media.FormatBuilder;
import media.VideoSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaPeriodId;
import source.MediaSourceEventListener;
import util.SystemHandlerWrapper;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    private final List<String> log = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private final List<Integer> codes = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediaSourceHolder holder = new MediaSourceHolder("h");
    private final Format format = new Format(new FormatBuilder());
    private PlayerImpl player;

    private MediaSourceList list() {
        // The holder adds 5 to a child's window index, so the child index 2 is logged as 7.
        holder.firstWindowIndexInChild = 5;
        // The only period id registered here has window sequence number 7; events whose child
        // period has another number are dropped.
        holder.activeMediaPeriodIds.add(new MediaPeriodId("p", 7));
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MediaSourceEventListener.class, DrmSessionEventListener.class}, (p, m, a) -> {
                    // Every proxied method takes the window index first and the period id second,
                    // so this single handler can log all of them.
                    MediaPeriodId id = (MediaPeriodId) a[1];
                    log.add(m.getName() + " " + a[0] + " " + (id == null ? null : id.periodUid + "/" + id.windowSequenceNumber));
                    args.add(a);
                    return null;
                });
        // Events are posted through a handler on the main looper, so the listener sees nothing
        // until the looper runs.
        return new MediaSourceList(new SystemHandlerWrapper(main), listener);
    }

    private EventForwarder renderer(boolean video, Handler handler) {
        AnalyticsCollector collector = new AnalyticsCollector();
        collector.listeners.add(new EventSink() {
            // Keeps each code and its event object in matching positions of codes and data.
            public void onResult(int code, Object event) { codes.add(code); data.add(event); }
            public void onProfileCompressed() {}
        });
        player = new PlayerImpl(collector);
        ComponentListener listener = new ComponentListener(player);
        // The three-argument constructor gives the video forwarder and the two-argument one the
        // audio forwarder; the expected code lists differ between the two.
        return video ? new EventForwarder(handler, listener, 0) : new EventForwarder(handler, listener);
    }

    // One immediate event, then every posted one; posted ones arrive only once the looper runs.
    private void fire(EventForwarder f) {
        // n counts the codes already collected, so the check below counts only the codes from this
        // call.
        int n = codes.size();
        f.onAudioInputFormatChanged(format, null);
        f.postFormat(format, new DecoderReuseEvaluation());
        f.onAudioDecoderInitialized(1, 2, "dec");
        f.postDecoderCounters(new DecoderCounters());
        f.postEvent(new DecoderCounters());
        f.postScreenName("screen");
        f.postMetadata(new VideoSize());
        // Exactly one code arrives synchronously, from onAudioInputFormatChanged; the other six
        // calls, onAudioDecoderInitialized among them, wait for the looper.
        assertEquals(n + 1, codes.size());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Child events of each dispatch family reach the list's listener after idle, remapped to the holder.
    @Test
    public void playlistEventsArePostedAndRemapped() {
        EventForwarder f = new EventForwarder(holder, 0, list());
        MediaPeriodId child = new MediaPeriodId("c", 7);
        IOException error = new IOException();
        f.onLoadStarted(2, child, new LoadEventInfo(), new MediaLoadData());
        f.onLoadFailed(2, child, new LoadEventInfo(), new MediaLoadData(), error, true);
        f.onDownstreamFormatChanged(2, child, new MediaLoadData());
        f.onDrmSessionAcquired(2, child);
        f.onDrmKeysRestored(2, child, 4);
        f.onLoadError(2, child, error);
        // Every dispatch is posted, so nothing is logged before the looper runs.
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The logged period uid is the Pair of the holder's uid "h" and the child's uid "c", and
        // the window index is 2 + 5 = 7.
        String id = " 7 " + Pair.create("h", "c") + "/7";
        assertEquals(Arrays.asList("onLoadStarted" + id, "onLoadFailed" + id, "onDownstreamFormatChanged" + id,
                "onDrmSessionAcquired" + id, "onDrmKeysRestored" + id, "onLoadError" + id), log);
        // Extra arguments pass through unchanged: the error and the flag of onLoadFailed, the 4 of
        // onDrmKeysRestored and the error of onLoadError.
        assertSame(error, args.get(1)[4]);
        assertEquals(true, args.get(1)[5]);
        assertEquals(4, args.get(4)[2]);
        assertSame(error, args.get(5)[2]);
    }

    // An unknown window sequence number drops the event; a null period id passes with the window shifted.
    @Test
    public void unknownPeriodIsDroppedAndNullPeriodPasses() {
        // Passing the list first and the holder second builds the same kind of forwarder.
        EventForwarder f = new EventForwarder(list(), holder, 0);
        // Sequence number 8 matches no registered period id, so this event never reaches the
        // listener.
        f.onLoadCompleted(2, new MediaPeriodId("p", 8), new LoadEventInfo(), new MediaLoadData());
        // A null period id needs no mapping, so the event passes with window 2 shifted to 7.
        f.onMediaPeriodReleased(2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onMediaPeriodReleased 7 null"), log);
    }

    // Kind 13 sends audio codes; posted tasks reach the collector; the player's video format stays unset.
    @Test
    public void audioEventsReachCollector() {
        fire(renderer(false, main));
        // The first two 1009 codes come from the two format calls, then 1008, 1007, 2001, 2009 and
        // 2017 follow in call order; data index 2 is the decoder-initialized event.
        assertEquals(Arrays.asList(1009, 1009, 1008, 1007, 2001, 2009, 2017), codes);
        DecoderInitializedEvent init = (DecoderInitializedEvent) data.get(2);
        assertEquals(1, init.initializedTimestampMs);
        assertEquals(2, init.initializationDurationMs);
        assertEquals("screen", data.get(5));
        // The audio path never sets the player's videoFormat.
        assertNull(player.videoFormat);
    }

    // Kind 18 sends video codes and records the input format on the player.
    @Test
    public void videoEventsReachCollector() {
        fire(renderer(true, main));
        // The video forwarder gives 1017, 1016, 1015, 2000 and 2018 where the audio one gave 1009,
        // 1008, 1007, 2001 and 2009; 2017 is the same for both.
        assertEquals(Arrays.asList(1017, 1017, 1016, 1015, 2000, 2018, 2017), codes);
        assertSame(format, player.videoFormat);
    }

    // Without a handler only the immediate event is delivered, for either kind.
    @Test
    public void nullHandlerPostsNothing() {
        fire(renderer(false, null));
        fire(renderer(true, null));
        // Each fire adds only its synchronous code; a null handler posts nothing, so running the
        // looper adds no more.
        assertEquals(Arrays.asList(1009, 1017), codes);
    }
}
