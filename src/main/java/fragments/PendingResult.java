/*
 * An immutable record of which fragment, by who, waits for an activity result under which request
 * code.
 */
package fragments;

/**
 * An activity result that the fragment who asked for with requestCode.
 */
public final class PendingResult {

    public final String who;
    public final int requestCode;

    public PendingResult(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
