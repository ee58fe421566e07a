/*
 * The four kinds of pending change that a ChangeRecord can carry.
 */
package changes;

/**
 * The kind of a pending change.
 */
public enum ChangeType {
    ADDED,
    METADATA,
    REMOVED,
    MODIFIED
}
