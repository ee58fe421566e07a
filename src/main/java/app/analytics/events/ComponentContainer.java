/*
 * Looks up a dependency by class; the raw Class and Object types leave the cast to the caller.
 */
package app.analytics.events;

/**
 * Hands components their dependencies by type.
 */
public interface ComponentContainer {
    Object get(Class type);
}
