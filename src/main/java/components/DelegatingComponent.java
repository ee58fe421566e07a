/*
 * Wraps a ComponentProvider so that building the component is left to it.
 */
package components;

/**
 * A component whose creation is left to delegate.
 */
public final class DelegatingComponent {

    public final ComponentProvider delegate;

    public DelegatingComponent(ComponentProvider delegate) {
        this.delegate = delegate;
    }
}
