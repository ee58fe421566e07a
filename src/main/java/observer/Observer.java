/*
 * Callbacks for page position and state changes, both passed as integers.
 */
package observer;

/**
 * Told when the page or the state changes.
 */
public interface Observer {
    void onPageChanged(int position);

    void onStateChanged(int state);
}
