package player;

import video.VideoRendererListener;

/**
 * The player's listener for its renderers' events.
 */
public final class ComponentListener implements VideoRendererListener {

    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
