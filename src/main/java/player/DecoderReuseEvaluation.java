package player;

/**
 * The outcome of checking whether a decoder can be reused for a new format.
 */
public final class DecoderReuseEvaluation {
}
