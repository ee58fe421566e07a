package app.util;

/**
 * Describes what a component gives.
 */
public interface Descriptor {
}
