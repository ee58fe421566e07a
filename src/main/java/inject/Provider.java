/*
 * Returns an object on demand. Whether it is new or shared is up to each implementation.
 */
package inject;

/**
 * Provides an object.
 */
public interface Provider {
    Object get();
}
