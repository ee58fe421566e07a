/*
 * Callbacks for DRM session events. Each one names the media period by its window index and
 * MediaPeriodId.
 */
package drm;

import source.MediaPeriodId;

/**
 * Receives the DRM session events of a media period.
 */
public interface DrmSessionEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId);

    void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId, int mediaPeriodQueueSize);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId);

    /**
     * Reports a DRM load failure along with the exception that caused it.
     */
    void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error);
}
