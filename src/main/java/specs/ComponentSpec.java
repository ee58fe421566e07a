/*
 * Holds the kind code that selects which platform value a component reports; any kind other than 1
 * to 3 means the installer.
 */
package specs;

/**
 * Which platform value a component gives: 1 target SDK, 2 minimum SDK, 3 form factor, other the
 * installer package.
 */
public final class ComponentSpec {

    public final int kind;

    public ComponentSpec(int kind) {
        this.kind = kind;
    }
}
