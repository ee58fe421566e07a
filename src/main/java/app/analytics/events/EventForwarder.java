/*
 * Bundles many unrelated adapter roles into one class: each constructor picks a role by setting
 * kind and filling the two untyped slots primary and secondary, and each method casts those slots
 * to the types its role needs. Media source and DRM callbacks remap the window and period, then
 * post a dispatch task to the playlist's event handler. Audio and video callbacks either report
 * straight to the analytics collector or post a task to a Handler, and fragment lifecycle
 * callbacks are passed up to the parent manager first. Other roles parse stream data (closed
 * caption tracks, program-stream timestamp search, program table entries), serialize hits, wrap
 * manifest parsers with stream-key filtering and react to install referrer results. The
 * constructor used decides which methods may be called: a method meant for another role meets a
 * failed cast or a null slot.
 */
package app.analytics.events;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The declared interfaces do not tell which callbacks work on a given instance; only what the
 * chosen constructor put into primary and secondary does.
 */
public final class EventForwarder implements source.MediaSourceEventListener, drm.DrmSessionEventListener,
        playlist.PlaylistParserFactory, upstream.Parser, extractor.TimestampSeeker, ts.SectionPayloadReader,
        graph.KeyValueSerializer, com.facebook.s_2, InstallReferrerStateListener {
    /**
     * Role selector. The audio and video methods tell only 13 apart from every other value, and
     * the int-only constructor tells only 26 apart.
     */
    public int kind;
    /**
     * Untyped slot whose type depends on the constructor, for example a Handler for kinds 13 and
     * 18, a TimestampAdjuster for 22, the caption format list for 23, or a byte buffer for the
     * int-only constructor.
     */
    public Object primary;
    /**
     * Second untyped slot, for example the component listener for kinds 13 and 18, the scan buffer
     * for 22, the TrackOutput array for 23 or the DataOutputStream used by serializeHit.
     */
    public Object secondary;

    public EventForwarder(int kind) {
        this.kind = kind;
        // Kind 26 gets a lock and an insertion-ordered map. Every other kind gets a growable
        // 512-byte buffer with a DataOutputStream over it, which serializeHit reuses for every
        // hit.
        if (kind != 26) {
            this.primary = new ByteArrayOutputStream(512);
            this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
            return;
        }
        this.primary = new ReentrantLock();
        this.secondary = new LinkedHashMap<>();
    }

    /**
     * Sets only kind and leaves both slots null, so the post methods find no Handler and drop
     * their events.
     */
    public EventForwarder(int kind, Object unused) {
        this.kind = kind;
    }

    public EventForwarder(EditText editText) {
        kind = 0;
        this.primary = editText;
        // The helper is built over the same EditText that is kept in primary.
        this.secondary = new text.EditTextHelper(editText);
    }

    public EventForwarder(TextView textView) {
        kind = 1;
        // getClass() fails fast with NullPointerException when textView is null, instead of
        // storing null.
        textView.getClass();
        this.primary = textView;
    }

    public EventForwarder(CardView cardView) {
        kind = 3;
        // Only secondary is set; setCardPadding reads the card from there.
        this.secondary = cardView;
    }

    public EventForwarder(Handler handler, player.ComponentListener listener) {
        // Kind 13 makes the audio and video callbacks take their case 13 branches with this
        // handler and listener.
        kind = 13;
        this.primary = handler;
        this.secondary = listener;
    }

    public EventForwarder(Handler handler, player.ComponentListener listener, int unused) {
        // Same slots as the kind 13 constructor; the trailing int only selects this overload. Kind
        // 18 sends every audio and video callback down the default branch.
        kind = 18;
        this.primary = handler;
        this.secondary = listener;
    }

    public EventForwarder(util.TimestampAdjuster timestampAdjuster) {
        // Kind 22. The adjuster converts SCR values in readPacket, and the byte array is the scan
        // buffer that readPacket refills and flushBuffer empties.
        kind = 22;
        this.primary = timestampAdjuster;
        this.secondary = new util.ParsableByteArray();
    }

    public EventForwarder(util.TimestampAdjuster timestampAdjuster, int unused) {
        // The int only selects this overload; the result matches the one-argument form, kind 22
        // included.
        this(timestampAdjuster);
    }

    public EventForwarder(Object primary, int kind, Object secondary) {
        // General form. The first argument goes into primary, which is the reverse of the slot
        // order of the next constructor.
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public EventForwarder(Object secondary, Object primary, int kind) {
        // First argument into secondary and second into primary, the opposite of the constructor
        // above. Swapping the two by mistake goes unnoticed here and only shows up later as a
        // failed cast.
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public EventForwarder(List list) {
        // Kind 23. There is one TrackOutput slot per closed caption format, filled by
        // initClosedCaptionTracks at the same index as its format.
        kind = 23;
        this.primary = list;
        this.secondary = new extractor.TrackOutput[list.size()];
    }

    public EventForwarder(ts.TsExtractor tsExtractor) {
        kind = 24;
        this.secondary = tsExtractor;
        // Kind 24. The 4-byte bit array is reused for each 4-byte program entry in
        // parsePackHeader.
        this.primary = new util.ParsableBitArray(new byte[4], 0, null);
    }

    public EventForwarder(Animator animator) {
        // Kind 7. The animator is wrapped in a new AnimatorSet held in secondary, and primary is
        // left null.
        this.kind = 7;
        this.primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    public EventForwarder(Animation animation) {
        // Also kind 7, but here the Animation sits in primary and secondary is null, so the filled
        // slot tells the two forms apart.
        this.kind = 7;
        this.primary = animation;
        this.secondary = null;
    }

    public EventForwarder(fragments.FragmentManager fragmentManager) {
        // Kind 8. Iterating a copy-on-write list walks a snapshot, so changes made to the list
        // during a dispatch do not disturb the loop.
        this.kind = 8;
        this.primary = fragmentManager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    @Override
    public final void onLoadStarted(
            int windowIndex,
            source.MediaPeriodId periodId,
            source.LoadEventInfo loadEventInfo,
            source.MediaLoadData mediaLoadData) {
        // As in every media source and DRM callback below, the event is dropped when
        // resolveWindowAndPeriod returns null. Otherwise a task carrying this forwarder and the
        // remapped pair is posted to the playlist's event handler instead of running here.
        // Requires a MediaSourceHolder in primary and a MediaSourceList in secondary.
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        // Started, completed and canceled loads share this dispatch class and differ only in the
        // event type: 1, 0 and 2.
        player.LoadEventDispatch dispatch =
                new player.LoadEventDispatch(
                        this,
                        pair,
                        loadEventInfo,
                        mediaLoadData,
                        /* eventType= */ 1
                );
        handler.post(dispatch);
    }

    @Override
    public final void onLoadCompleted(
            int windowIndex,
            source.MediaPeriodId periodId,
            source.LoadEventInfo loadEventInfo,
            source.MediaLoadData mediaLoadData) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.LoadEventDispatch dispatch =
                new player.LoadEventDispatch(
                        this,
                        pair,
                        loadEventInfo,
                        mediaLoadData,
                        /* eventType= */ 0
                );
        handler.post(dispatch);
    }

    @Override
    public final void onLoadCanceled(
            int windowIndex,
            source.MediaPeriodId periodId,
            source.LoadEventInfo loadEventInfo,
            source.MediaLoadData mediaLoadData) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.LoadEventDispatch dispatch =
                new player.LoadEventDispatch(
                        this,
                        pair,
                        loadEventInfo,
                        mediaLoadData,
                        /* eventType= */ 2
                );
        handler.post(dispatch);
    }

    @Override
    public final void onLoadFailed(
            int windowIndex,
            source.MediaPeriodId periodId,
            source.LoadEventInfo loadEventInfo,
            source.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        // The error and wasCanceled travel inside the task; a failed load throws nothing here.
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.LoadErrorDispatch dispatch =
                new player.LoadErrorDispatch(
                        this,
                        pair,
                        loadEventInfo,
                        mediaLoadData,
                        error,
                        wasCanceled,
                        /* eventType= */ 0
                );
        handler.post(dispatch);
    }

    @Override
    public final void onLoadError(
            int windowIndex, source.MediaPeriodId periodId, Exception e) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        // Uses the generic two-argument task with code 5 instead of a dedicated dispatch class.
        tasks.TwoArgTask task =
                new tasks.TwoArgTask(
                        this,
                        pair,
                        e,
                        5
                );
        handler.post(task);
    }

    @Override
    public final void onUpstreamDiscarded(
            int windowIndex, source.MediaPeriodId periodId, source.MediaLoadData mediaLoadData) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        // MediaLoadDataDispatch is used with type 0 for upstream discards and type 1 for
        // downstream format changes.
        player.MediaLoadDataDispatch dispatch =
                new player.MediaLoadDataDispatch(
                        this,
                        pair,
                        mediaLoadData,
                        /* eventType= */ 0
                );
        handler.post(dispatch);
    }

    @Override
    public final void onDownstreamFormatChanged(
            int windowIndex, source.MediaPeriodId periodId, source.MediaLoadData mediaLoadData) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.MediaLoadDataDispatch dispatch =
                new player.MediaLoadDataDispatch(
                        this,
                        pair,
                        mediaLoadData,
                        /* eventType= */ 1
                );
        handler.post(dispatch);
    }

    @Override
    public final void onMediaPeriodCreated(
            int windowIndex, source.MediaPeriodId periodId) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        // PeriodEventDispatch types across the callbacks are: 2 for created, 3 for released, 0 for
        // DRM session acquired and 1 for keys removed.
        player.PeriodEventDispatch dispatch =
                new player.PeriodEventDispatch(
                        this,
                        pair,
                        /* eventType= */ 2
                );
        handler.post(dispatch);
    }

    @Override
    public final void onMediaPeriodReleased(
            int windowIndex, source.MediaPeriodId periodId) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.PeriodEventDispatch dispatch =
                new player.PeriodEventDispatch(
                        this,
                        pair,
                        /* eventType= */ 3
                );
        handler.post(dispatch);
    }

    @Override
    public final void onDrmSessionAcquired(
            int windowIndex, source.MediaPeriodId periodId) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.PeriodEventDispatch dispatch =
                new player.PeriodEventDispatch(
                        this,
                        pair,
                        /* eventType= */ 0
                );
        handler.post(dispatch);
    }

    @Override
    public final void onDrmKeysRestored(
            int windowIndex, source.MediaPeriodId periodId, int mediaPeriodQueueSize) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        // The queue size is passed on unchanged in a PairIntTask with code 3.
        runnables.PairIntTask task =
                new runnables.PairIntTask(
                        this,
                        pair,
                        mediaPeriodQueueSize,
                        3
                );
        handler.post(task);
    }

    @Override
    public final void onDrmKeysRemoved(
            int windowIndex, source.MediaPeriodId periodId) {
        Pair<Integer, source.MediaPeriodId> pair = resolveWindowAndPeriod(windowIndex, periodId);
        if (pair == null) {
            return;
        }
        util.HandlerWrapper handler = ((player.MediaSourceList) this.secondary).eventHandler;
        player.PeriodEventDispatch dispatch =
                new player.PeriodEventDispatch(
                        this,
                        pair,
                        /* eventType= */ 1
                );
        handler.post(dispatch);
    }

    @Override
    public final void onTracksChanged(
            util.TimestampAdjuster timestampAdjuster, extractor.ExtractorOutput output, ts.TrackIdGenerator idGenerator) {
    }

    public final void onAudioInputFormatChanged(
            media.Format format, player.DecoderReuseEvaluation decoderReuseEvaluation) {
        // Runs on the calling thread and reports straight to the analytics collector, unlike the
        // post methods, which go through a Handler. Kind 13 sends event 1009 with flag 1. Every
        // other kind also stores the format in the player's videoFormat field and sends 1017 with
        // flag 0.
        switch (kind) {
            case 13: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                player.PlayerImpl playerImpl = listener.player;
                analytics.AnalyticsCollector collector = playerImpl.analyticsCollector;
                // The event time is read once and used both inside the event and as the send
                // argument, so the two carry the same timestamp.
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.FormatEvent event = new analytics.FormatEvent(
                        eventTime, format, decoderReuseEvaluation, 1);
                collector.sendEvent(eventTime, 1009, event);
                return;
            }
            default: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                player.PlayerImpl playerImpl = listener.player;
                // Stored before the event is sent, so videoFormat already holds the new format
                // when 1017 goes out.
                playerImpl.videoFormat = format;
                analytics.AnalyticsCollector collector = playerImpl.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.FormatEvent event = new analytics.FormatEvent(
                        eventTime, format, decoderReuseEvaluation, 0);
                collector.sendEvent(eventTime, 1017, event);
                return;
            }
        }
    }

    public final void onAudioDecoderInitialized(
            final long initializedTimestampMs,
            final long initializationDurationMs,
            final String decoderName) {
        // Posts rather than reports: with no Handler in primary the event is dropped. The task
        // takes the decoder name first and the two times after it, with type 0 for kind 13 and 1
        // otherwise.
        switch (kind) {
            case 13: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new audio.DecoderInitTask(
                                    this,
                                    decoderName,
                                    initializedTimestampMs,
                                    initializationDurationMs,
                                    /* eventType= */ 0));
                }
                return;
            }
            default: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new audio.DecoderInitTask(
                                    this,
                                    decoderName,
                                    initializedTimestampMs,
                                    initializationDurationMs,
                                    /* eventType= */ 1));
                }
                return;
            }
        }
    }

    public final void onVideoDecoderInitialized(
            final long initializedTimestampMs,
            final long initializationDurationMs,
            final String decoderName) {
        // Reports on the calling thread. The event receives the duration before the timestamp, the
        // reverse of this method's parameter order, and is sent as 1008 for kind 13 or 1016
        // otherwise.
        switch (kind) {
            case 13: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                analytics.AnalyticsCollector collector = listener.player.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.DecoderInitializedEvent event =
                        new analytics.DecoderInitializedEvent(
                                eventTime,
                                decoderName,
                                initializationDurationMs,
                                initializedTimestampMs,
                                1);
                collector.sendEvent(eventTime, 1008, event);
                return;
            }
            default: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                analytics.AnalyticsCollector collector = listener.player.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.DecoderInitializedEvent event =
                        new analytics.DecoderInitializedEvent(
                                eventTime,
                                decoderName,
                                initializationDurationMs,
                                initializedTimestampMs,
                                0);
                collector.sendEvent(eventTime, 1016, event);
                return;
            }
        }
    }

    public final void onVideoDisabled(final player.DecoderCounters counters) {
        // Reports the counters on the calling thread: 1007 with flag 1 for kind 13, or 1015 with
        // flag 0 for any other kind.
        switch (kind) {
            case 13: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                player.PlayerImpl playerImpl = listener.player;
                analytics.AnalyticsCollector collector = playerImpl.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.CountersEvent event =
                        new analytics.CountersEvent(
                                eventTime, counters, 1);
                collector.sendEvent(eventTime, 1007, event);
                return;
            }
            default: {
                player.ComponentListener listener = (player.ComponentListener) secondary;
                player.PlayerImpl playerImpl = listener.player;
                analytics.AnalyticsCollector collector = playerImpl.analyticsCollector;
                analytics.EventTime eventTime = collector.currentEventTime();
                analytics.CountersEvent event =
                        new analytics.CountersEvent(
                                eventTime, counters, 0);
                collector.sendEvent(eventTime, 1015, event);
                return;
            }
        }
    }

    /**
     * Maps a child media period id to the window index and period id of the concatenated playlist,
     * or returns null if the period is not active in this holder.
     */
    public final Pair<Integer, source.MediaPeriodId> resolveWindowAndPeriod(
            int windowIndex, source.MediaPeriodId mediaPeriodId) {
        // A null period id is allowed and yields a pair with a null id. Only a non-null id that
        // matches no active period makes the result null.
        source.MediaPeriodId adjustedMediaPeriodId = null;
        if (mediaPeriodId != null) {
            player.MediaSourceHolder holder = (player.MediaSourceHolder) this.primary;
            for (int i = 0; i < holder.activeMediaPeriodIds.size(); i++) {
                source.MediaPeriodId knownId = holder.activeMediaPeriodIds.get(i);
                // Periods are matched by window sequence number alone, so the first active id with
                // the same number wins.
                if (knownId.windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    Object holderUid = holder.uid;
                    // The period uid is nested as (holder uid, child period uid), so the same
                    // child uid under two holders with different uids yields two different pairs.
                    adjustedMediaPeriodId =
                            mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, mediaPeriodId.periodUid));
                    break;
                }
            }
            if (adjustedMediaPeriodId == null) {
                // The reported media period ID is not part of the current queue, ignore it.
                return null;
            }
        }
        player.MediaSourceHolder holder = (player.MediaSourceHolder) this.primary;
        // Window offset example: child window 2 in a holder whose firstWindowIndexInChild is 5
        // becomes playlist window 7.
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, adjustedMediaPeriodId);
    }

    public final void postFormat(final media.Format format, final player.DecoderReuseEvaluation decoderReuseEvaluation) {
        // Posts a TwoArgTask carrying the format and the reuse evaluation, with code 6 for kind 13
        // and 13 otherwise. A missing Handler drops the event.
        switch (kind) {
            case 13: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new tasks.TwoArgTask(
                                    this, format, decoderReuseEvaluation, 6));
                }
                return;
            }
            default: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new tasks.TwoArgTask(
                                    this, format, decoderReuseEvaluation, 13));
                }
                return;
            }
        }
    }

    public final void postMetadata(final media.VideoSize videoSize) {
        // Unlike the other post methods, this one does not branch on kind: every instance posts
        // code 17 with the video size.
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new runnables.ObjectTask(this, 17, videoSize));
        }
    }

    public final void postDecoderCounters(final player.DecoderCounters counters) {
        // Kind 13 posts an audio.CountersTask with flag 0, and other kinds post a
        // video.VideoCountersTask with flag 1. postEvent uses the same two task classes with the
        // flags swapped.
        switch (kind) {
            case 13: {
                synchronized (counters) {
                }
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new audio.CountersTask(this, counters, 0));
                }
                return;
            }
            default: {
                synchronized (counters) {
                }
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new video.VideoCountersTask(this, counters, 1));
                }
                return;
            }
        }
    }

    public final void postScreenName(final String name) {
        // Posts the string in an ObjectTask, with code 9 for kind 13 and 18 otherwise. A null name
        // is posted as it is.
        switch (kind) {
            case 13: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new runnables.ObjectTask(this, 9, name));
                }
                return;
            }
            default: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new runnables.ObjectTask(this, 18, name));
                }
                return;
            }
        }
    }

    public final void postEvent(final player.DecoderCounters counters) {
        // Counterpart of postDecoderCounters: audio flag 1 for kind 13 and video flag 0 otherwise,
        // still only when a Handler is present.
        switch (kind) {
            case 13: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new audio.CountersTask(this, counters, 1));
                }
                return;
            }
            default: {
                Handler handler = (Handler) primary;
                if (handler != null) {
                    handler.post(
                            new video.VideoCountersTask(this, counters, 0));
                }
                return;
            }
        }
    }

    public final void onFragmentPreAttached(fragments.Fragment f, boolean onlyRecursive) {
        // Ancestors hear the event first. The parent's manager is told with onlyRecursive forced
        // to true, whatever this call received, before the callbacks registered here are walked. A
        // manager with no parent skips that step.
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentPreAttached(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentAttached(fragments.Fragment f, boolean onlyRecursive) {
        Object manager = this.primary;
        Context context = ((fragments.FragmentManager) manager).host.context;
        fragments.Fragment parent = ((fragments.FragmentManager) manager).parent;
        // Same parent-first forwarding with onlyRecursive forced to true, done before the local
        // callbacks.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentAttached(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentPreCreated(fragments.Fragment f, boolean onlyRecursive) {
        Object manager = this.primary;
        Context context = ((fragments.FragmentManager) manager).host.context;
        fragments.Fragment parent = ((fragments.FragmentManager) manager).parent;
        // Forwarded to the parent's dispatcher before this manager's own callback list is visited.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentPreCreated(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentCreated(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // Parent first, with onlyRecursive set to true regardless of the argument.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentCreated(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentActivityCreated(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentActivityCreated(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentViewCreated(fragments.Fragment f, View v, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // The view is passed up together with the fragment, so the parent's dispatcher sees the
        // same View instance.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentViewCreated(f, v, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentStarted(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // Parent-first forwarding as in the other lifecycle methods, skipped when there is no
        // parent.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentStarted(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentResumed(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentResumed(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentPaused(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentPaused(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentStopped(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentStopped(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentSaveInstanceState(fragments.Fragment f, Bundle outState, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // The parent receives the same outState instance that was passed in here.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentSaveInstanceState(f, outState, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentDestroyed(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // Parent-first forwarding, skipped for a manager with no parent.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentDestroyed(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentViewDestroyed(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentViewDestroyed(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void onFragmentDetached(fragments.Fragment f, boolean onlyRecursive) {
        fragments.Fragment parent = ((fragments.FragmentManager) this.primary).parent;
        // Parent-first forwarding, skipped for a manager with no parent.
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.onFragmentDetached(f, true);
        }
        CopyOnWriteArrayList<Object> callbacks = (CopyOnWriteArrayList<Object>) secondary;
        for (Object item : callbacks) {
            internal.Holders.check(item);
            throw null;
        }
    }

    public final void initClosedCaptionTracks(extractor.ExtractorOutput output, ts.TrackIdGenerator idGenerator) {
        // Creates one output track per configured caption format. Index i of the format list pairs
        // with slot i of the TrackOutput array, whose length was fixed from the list size at
        // construction. Each track gets a fresh id from the generator and track type 3.
        for (int i = 0; i < ((extractor.TrackOutput[]) this.secondary).length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            extractor.TrackOutput trackOutput = output.track(idGenerator.trackId, 3);
            media.Format closedCaptionFormat = (media.Format) ((List) this.primary).get(i);
            String sampleMimeType = closedCaptionFormat.sampleMimeType;
            // Only the two closed caption MIME types are accepted; any other format stops with the
            // assertion message naming the bad type.
            boolean isClosedCaption =
                    "application/cea-608".equals(sampleMimeType)
                            || "application/cea-708".equals(sampleMimeType);
            checks.Assertions.check("Invalid closed caption MIME type provided: " + sampleMimeType, isClosedCaption);
            String formatId = closedCaptionFormat.id;
            // A format with no id falls back to the format id the generator has just produced for
            // this track.
            if (formatId == null) {
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }
            // Only the fields set below are copied from the source format; every other field of
            // the new format stays at the builder's default.
            media.FormatBuilder builder = new media.FormatBuilder();
            builder.id = formatId;
            builder.sampleMimeType = media.MimeTypes.normalizeMimeType(sampleMimeType);
            builder.selectionFlags = closedCaptionFormat.selectionFlags;
            builder.language = closedCaptionFormat.language;
            builder.accessibilityChannel = closedCaptionFormat.accessibilityChannel;
            builder.initializationData = closedCaptionFormat.initializationData;
            trackOutput.format(new media.Format(builder));
            ((extractor.TrackOutput[]) this.secondary)[i] = trackOutput;
        }
    }

    @Override
    public final void flushBuffer() {
        // Points the scan buffer at the shared empty array so that nothing left from a previous
        // scan remains. getClass() serves as a null check on the buffer.
        util.ParsableByteArray buffer = (util.ParsableByteArray) secondary;
        byte[] flushData = util.Util.EMPTY_BYTE_ARRAY;
        buffer.getClass();
        buffer.resetData(flushData, flushData.length);
    }

    @Override
    public final void p(boolean enabled) {
        // Runs the feature action named by the string in primary only when enabled is true. Any
        // exception it throws is swallowed, so the caller never sees a failure.
        if (enabled) {
            try {
                feature.FeatureActions.run((String) primary);
            } catch (Exception ignored) {
            }
        }
    }

    public final void setCardPadding(final int left, final int top, final int right, final int bottom) {
        ((CardView) secondary).d.set(left, top, right, bottom);
        // The four values are recorded in d first, then each one is added to the matching side of
        // c and passed to the static a.
        CardView cardView = (CardView) secondary;
        CardView.a(
                cardView,
                left + cardView.c.left,
                top + cardView.c.top,
                right + cardView.c.right,
                bottom + cardView.c.bottom);
    }

    public final void dispatchWorkResult(fonts.FontResult result) {
        int resultCode = result.resultCode;
        // Result code 0 delivers the typeface; any other code is handed unchanged to the failure
        // task. In both cases the work is given to the Executor in secondary, which decides the
        // thread.
        if (resultCode == 0) {
            requests.FontCallback callback = (requests.FontCallback) primary;
            ((Executor) secondary).execute(new fonts.FontRetrievedTask(this, callback, result.typeface, 0));
        } else {
            requests.FontCallback callback = (requests.FontCallback) primary;
            ((Executor) secondary).execute(new failures.FontFailedTask(this, callback, resultCode));
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Does nothing once this object is listed as crashing. Code 0 reads the referrer, and code
        // 2 goes straight to the update below. Every other code returns without recording
        // anything.
        if (crash.CrashShieldHandler.crashingObjects.contains(this)) {
            return;
        }
        if (responseCode == 0) {
            try {
                ReferrerDetails details;
                try {
                    details = ((InstallReferrerClient) this.primary).getInstallReferrer();
                } catch (RemoteException unused) {
                    // A RemoteException ends the method without the update below. Any other
                    // throwable is reported to the crash handler and also returns before the
                    // update.
                    return;
                }
                String referrerUrl = details.getInstallReferrer();
                // A null referrer, or one containing neither marker substring, is not forwarded
                // but still reaches the update below.
                if (referrerUrl != null && (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))) {
                    ((referral.ReferralCallback) secondary).getClass();
                    referral.ReferralCallback.onReceiveReferrerUrl(referrerUrl);
                }
            } catch (Throwable th) {
                crash.CrashShieldHandler.handleThrowable(this, th);
                return;
            }
        } else if (responseCode != 2) {
            return;
        }
        // Both a successful lookup and an unsupported feature mark the referrer as handled.
        try {
            graph.InstallReferrerUtil.updateReferrer();
        } catch (Throwable th) {
            crash.CrashShieldHandler.handleThrowable(this, th);
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Only the value is URL-encoded; the key is inserted as it is. Example: key q with value a b&c
     * appends q=a+b%26c. Locale.US keeps the format independent of the device locale.
     */
    @Override
    public final void addQueryParam(String key, String value)
            throws UnsupportedEncodingException {
        ((ArrayList) primary)
                .add(
                        String.format(
                                Locale.US,
                                "%s=%s",
                                key,
                                URLEncoder.encode(value, "UTF-8")));
    }

    @Override
    public final Object fetchRemoteData(Uri uri, datasource.DataStream inputStream)
            throws IOException {
        // Parsing is delegated to the wrapped parser in primary, whose result must be a
        // FilterableManifest for the cast to pass.
        offline.FilterableManifest manifest =
                (offline.FilterableManifest) ((upstream.Parser) this.primary).fetchRemoteData(uri, inputStream);
        List streamKeys = (List) this.secondary;
        // A null or empty stream-key list returns the manifest untouched; otherwise
        // copy(streamKeys) returns the filtered version.
        return streamKeys != null && !streamKeys.isEmpty()
                ? manifest.copy(streamKeys)
                : manifest;
    }

    @Override
    public final upstream.Parser createChildProvider(
            playlist.MultivariantPlaylist multivariantPlaylist, playlist.MediaPlaylist previousMediaPlaylist) {
        // Wraps the child parser from the wrapped factory in a kind 16 forwarder that shares this
        // instance's stream-key list, so each parser handed out applies the same filtering.
        return new EventForwarder(
                ((playlist.PlaylistParserFactory) primary).createChildProvider(multivariantPlaylist, previousMediaPlaylist),
                16,
                (List) secondary);
    }

    @Override
    public final upstream.Parser createProvider() {
        // Same wrapping as createChildProvider, applied to the top-level parser.
        return new EventForwarder(
                ((playlist.PlaylistParserFactory) primary).createProvider(),
                16,
                (List) secondary);
    }

    /**
     * After this the post methods find no Handler and drop their events, and methods that
     * dereference a slot throw.
     */
    public final void clear() {
        primary = null;
        secondary = null;
    }

    /**
     * Layout: name bytes, a 0 byte, params bytes (empty when null), a 0 byte, the start and end
     * times as 8-byte big-endian longs, then the raw payload. writeBytes keeps only the low byte
     * of each char. Example: name ab, null params and a 3-byte payload give 2+1+0+1+8+8+3 = 23
     * bytes.
     */
    public final byte[] serializeHit(storage.Hit hit) {
        ((ByteArrayOutputStream) primary).reset();
        // The shared buffer was reset just above, so the bytes written here start at offset 0 and
        // no earlier hit remains in front of them.
        try {
            ((DataOutputStream) secondary)
                    .writeBytes(hit.name);
            ((DataOutputStream) secondary)
                    .writeByte(0);
            // Substitute null with an empty string
            String params = hit.params;
            if (params == null) {
                params = "";
            }
            ((DataOutputStream) secondary)
                    .writeBytes(params);
            ((DataOutputStream) secondary)
                    .writeByte(0);
            ((DataOutputStream) secondary)
                    .writeLong(hit.startTime);
            ((DataOutputStream) secondary)
                    .writeLong(hit.endTime);
            ((DataOutputStream) secondary)
                    .write(hit.payload);
            ((DataOutputStream) secondary)
                    .flush();
            // toByteArray returns a newly allocated copy, so reusing the buffer for the next hit
            // leaves the returned array unchanged.
            return ((ByteArrayOutputStream) primary).toByteArray();
        } catch (IOException e) {
            // This should never happen as we are writing to a byte buffer
            throw new RuntimeException(e);
        }
    }

    @Override
    public final extractor.TimestampSearchResult readPacket(extractor.ExtractorInput extractorInput, long timeUs) {
        // Scans at most 20000 bytes ahead of the current position for pack headers and compares
        // each pack's SCR, converted by the adjuster, with the target time. The bytes are peeked,
        // not read, so every returned position is computed from startPosition.
        long startPosition = extractorInput.getPosition();
        // Example: at position 45000 of a 50000-byte input, only 5000 bytes are searched.
        int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - startPosition);
        ((util.ParsableByteArray) this.secondary).reset(bytesToSearch);
        extractorInput.peekFully(((util.ParsableByteArray) this.secondary).data, 0, bytesToSearch);
        util.ParsableByteArray psBuffer = (util.ParsableByteArray) this.secondary;
        int lastPackEndPosition = -1;
        int bytesReadOfLastPack = -1;
        // -9223372036854775807L marks an unset time.
        long scrOfLastPack = -9223372036854775807L;
        // Four bytes are needed to test for a start code. Anything that is not 0x000001BA moves
        // the scan forward one byte at a time.
        while (psBuffer.bytesLeft() >= 4) {
            // 442 is the pack start code.
            if (bytes.BigEndian.readInt(psBuffer.data, psBuffer.position) != 442) {
                psBuffer.skipBytes(1);
                continue;
            }
            psBuffer.skipBytes(4);
            long scrValue = ts.ScrReader.readScrValueFromPack(psBuffer);
            // A pack without a readable SCR is still skipped over below and still moves
            // lastPackEndPosition.
            if (scrValue != -9223372036854775807L) {
                long scrUs = ((util.TimestampAdjuster) this.primary).adjustTsTimestamp(scrValue);
                // Overshoot. If no earlier pack had an SCR, the result is type -1 carrying this
                // SCR; otherwise it is type 0 pointing at the offset recorded for the previous
                // pack.
                if (scrUs > timeUs) {
                    return scrOfLastPack == -9223372036854775807L
                            ? new extractor.TimestampSearchResult(-1, scrUs, startPosition)
                            : new extractor.TimestampSearchResult(0, -9223372036854775807L, startPosition + bytesReadOfLastPack);
                }
                // Example: a target of 5,000,000 us and an SCR of 4,950,000 give 5,050,000, which
                // is above the target, so this pack is close enough. An SCR of 4,800,000 gives
                // 4,900,000, so that pack is remembered and scanning goes on.
                if (100000L + scrUs > timeUs) {
                    // Found a pack with a close enough SCR
                    long packPosition = startPosition + psBuffer.position;
                    return new extractor.TimestampSearchResult(0, -9223372036854775807L, packPosition);
                }
                bytesReadOfLastPack = psBuffer.position;
                scrOfLastPack = scrUs;
            }
            // limit is saved so that a pack which cannot be completed inside the peeked window can
            // send the position to the end of the buffer.
            int limit = psBuffer.limit;
            // Skip the rest of the pack: stuffing, an optional system header and any PES packets.
            packSkipped: {
                packIncomplete: {
                    // Ten bytes must remain: nine are skipped, and the tenth supplies the stuffing
                    // count in its low three bits, 0 to 7.
                    if (psBuffer.bytesLeft() >= 10) {
                        psBuffer.skipBytes(9);
                        int stuffingLength = psBuffer.readUnsignedByte() & 7;
                        if (psBuffer.bytesLeft() >= stuffingLength) {
                            psBuffer.skipBytes(stuffingLength);
                            if (psBuffer.bytesLeft() >= 4) {
                                // 443 is the system header start code.
                                if (bytes.BigEndian.readInt(psBuffer.data, psBuffer.position) == 443) {
                                    psBuffer.skipBytes(4);
                                    int headerLength = psBuffer.readUnsignedShort();
                                    // A system header that runs past the window leaves the rest of
                                    // the pack unreadable, so the scan jumps to limit.
                                    if (psBuffer.bytesLeft() < headerLength) {
                                        break packIncomplete;
                                    }
                                    psBuffer.skipBytes(headerLength);
                                }
                                // Skips PES packets one by one. It stops at a pack start code, at
                                // 441, or at anything without a 00 00 01 prefix, and keeps the
                                // position there so the outer loop examines that code next.
                                while (true) {
                                    if (psBuffer.bytesLeft() < 4) {
                                        break packSkipped;
                                    }
                                    int startCode = bytes.BigEndian.readInt(psBuffer.data, psBuffer.position);
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packSkipped;
                                    }
                                    psBuffer.skipBytes(4);
                                    if (psBuffer.bytesLeft() < 2) {
                                        // A PES start code with no room for its length leaves this
                                        // loop and falls through to the jump to limit.
                                        break;
                                    }
                                    int pesLength = psBuffer.readUnsignedShort();
                                    // The jump is clamped to limit, so a PES length reaching past
                                    // the window ends at the buffer end.
                                    psBuffer.setPosition(Math.min(psBuffer.limit, psBuffer.position + pesLength));
                                }
                            }
                        }
                    }
                }
                // Reached for every pack that cannot be finished in the window. Moving to limit
                // leaves fewer than 4 bytes, which ends the outer loop.
                psBuffer.setPosition(limit);
            }
            // Updated after every pack, with or without an SCR, and used only by the final type -2
            // result.
            lastPackEndPosition = psBuffer.position;
        }
        // Every SCR found was at least 100 ms before the target: the result is type -2 with the
        // last SCR and the end of the last pack. With no SCR at all, the no-timestamp result is
        // returned.
        return scrOfLastPack != -9223372036854775807L
                ? new extractor.TimestampSearchResult(-2, scrOfLastPack, startPosition + lastPackEndPosition)
                : extractor.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public final void parsePackHeader(util.ParsableByteArray packetBuffer) {
        // Reads program entries from a table section. The first byte must be 0 and the next byte's
        // top bit must be set; otherwise the section is ignored. After 6 more bytes are skipped,
        // each 4-byte entry holds a 16-bit program number, 3 skipped bits and a 13-bit PID.
        if (packetBuffer.readUnsignedByte() != 0) {
            return;
        }
        if ((packetBuffer.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        packetBuffer.skipBytes(6);
        // Integer division drops a trailing partial entry: 14 bytes left give 3 entries.
        int programCount = packetBuffer.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            // The bit array from the constructor is refilled for each entry and rewound to bit 0
            // before it is read.
            util.ParsableBitArray bitArray = (util.ParsableBitArray) this.primary;
            packetBuffer.readBytes(bitArray.data, 0, 4);
            bitArray.setPosition(0);
            int programNumber = bitArray.readBits(16);
            bitArray.skipBits(3);
            // Entries with program number 0 get no PMT reader; their 13 PID bits are skipped.
            if (programNumber == 0) {
                bitArray.skipBits(13);
            } else {
                int pid = bitArray.readBits(13);
                // A PID that already has a reader is left alone and not counted again, so repeated
                // sections do not inflate remainingPmts.
                if (((ts.TsExtractor) this.secondary).tsPayloadReaders.get(pid) == null) {
                    ts.TsExtractor tsExtractor = (ts.TsExtractor) this.secondary;
                    tsExtractor.tsPayloadReaders.put(pid, new ts.SectionReader(new ts.PmtReader(tsExtractor, pid)));
                    ((ts.TsExtractor) this.secondary).remainingPmts++;
                }
            }
        }
        ts.TsExtractor tsExtractor = (ts.TsExtractor) this.secondary;
        // Except when mode is 2, the reader at PID 0 is removed, so later PID 0 sections no longer
        // reach a reader registered there.
        if (tsExtractor.mode != 2) {
            tsExtractor.tsPayloadReaders.remove(0);
        }
    }
}
