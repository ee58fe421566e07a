/*
 * Reports the int id of any item and whether that item is enabled.
 */
package tracking;

/**
 * Gives an item's id and whether it is enabled.
 */
public interface Tracker {
    int getItemId(Object item);

    boolean isItemEnabled(Object item);
}
