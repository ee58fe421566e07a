/*
 * Keeps one reference to a parent object, set once at construction and never reassigned.
 */
package registry;

/**
 * A registry over its parent, null for the root.
 */
public final class Registry {

    public final Object parent;

    public Registry(Object parent) {
        this.parent = parent;
    }
}
