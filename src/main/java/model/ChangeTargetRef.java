/*
 * A change target identified only by its ChangeId.
 */
package model;

/**
 * A change target known by its id.
 */
public final class ChangeTargetRef implements ChangeTarget {

    public final ChangeId id;

    public ChangeTargetRef(ChangeId id) {
        this.id = id;
    }
}
