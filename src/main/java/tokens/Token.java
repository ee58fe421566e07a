package tokens;

/**
 * A token.
 */
public interface Token {
}
