/*
 * Callback for media source events, each tagged with a window index and media period id. A load is
 * reported when it starts and then when it completes, is canceled or fails; a failure also carries
 * the IOException and whether the load was canceled. The other methods report discarded upstream
 * data, downstream format changes, and period creation and release.
 */
package source;

import java.io.IOException;

/**
 * Receives the load and period events of a media source.
 */
public interface MediaSourceEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadFailed(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    void onMediaPeriodCreated(int windowIndex, MediaPeriodId mediaPeriodId);

    void onMediaPeriodReleased(int windowIndex, MediaPeriodId mediaPeriodId);
}
