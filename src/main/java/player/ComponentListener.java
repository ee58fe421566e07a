/*
 * Holds the PlayerImpl that renderer events are reported to.
 */
package player;

/**
 * The player's listener for its renderers' events.
 */
public final class ComponentListener {

    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
