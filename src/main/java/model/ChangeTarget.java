package model;

/**
 * What a change applies to.
 */
public interface ChangeTarget {
}
