/*
 * An immutable pair of name and value strings, both set once in the constructor.
 */
package app.util;

/**
 * A named value that a component gives.
 */
public final class ComponentInfo {

    public final String name;
    public final String value;

    public ComponentInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
