/*
 * An immutable pairing of a change kind with the target it applies to.
 */
package changes;

import model.ChangeTarget;

/**
 * A pending change of one target.
 */
public final class ChangeRecord {

    public final ChangeType type;
    public final ChangeTarget target;

    public ChangeRecord(ChangeType type, ChangeTarget target) {
        this.type = type;
        this.target = target;
    }
}
