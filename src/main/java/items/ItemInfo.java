/*
 * An immutable pair of an item's integer id and its enabled flag.
 */
package items;

/**
 * An item's id and whether it is enabled.
 */
public final class ItemInfo {

    public final int id;
    public final boolean enabled;

    public ItemInfo(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
