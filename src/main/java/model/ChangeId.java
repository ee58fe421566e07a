/*
 * A change target id that compares by its string value.
 */
package model;

/**
 * The id of a change target, ordered by its value.
 */
public final class ChangeId implements Comparable<ChangeId> {

    public final String value;

    public ChangeId(String value) {
        this.value = value;
    }

    @Override
    public final int compareTo(ChangeId other) {
        // Plain String ordering by UTF-16 code unit, so "B" sorts before "a". A null value on
        // either side throws NullPointerException.
        return value.compareTo(other.value);
    }
}
