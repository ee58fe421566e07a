package handles;

/**
 * A handle on a resource.
 */
public interface Handle {
}
