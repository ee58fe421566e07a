/*
 * A single-method interface for objects that can discard what they hold.
 */
package cleanup;

/**
 * Clears what it holds.
 */
public interface Cleaner {
    void clear();
}
