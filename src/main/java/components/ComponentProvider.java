/*
 * A factory interface that builds one component and pulls its dependencies from the container.
 */
package components;

import app.analytics.events.ComponentContainer;

/**
 * Creates a component from the container's dependencies.
 */
public interface ComponentProvider {
    Object create(ComponentContainer container);
}
