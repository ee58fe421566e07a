/*
 * An immutable record of a new input format, with its event time, its audio or video type and the
 * decoder reuse check.
 */
package analytics;

import media.Format;

import player.DecoderReuseEvaluation;

/**
 * An input format change: type 1 audio, 0 video.
 */
public final class FormatEvent {

    public final EventTime eventTime;
    public final Format format;
    /**
     * The outcome of checking whether the current decoder could be reused for this format.
     */
    public final DecoderReuseEvaluation decoderReuseEvaluation;
    public final int type;

    public FormatEvent(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int type) {
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuseEvaluation = decoderReuseEvaluation;
        this.type = type;
    }
}
