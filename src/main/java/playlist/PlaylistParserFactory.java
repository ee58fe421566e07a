/*
 * Creates parsers: one for a multivariant playlist, and one for a media playlist given its
 * multivariant parent and the previous media playlist.
 */
package playlist;

import upstream.Parser;

/**
 * Makes the parsers of multivariant and media playlists.
 */
public interface PlaylistParserFactory {
    Parser createProvider();

    Parser createChildProvider(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
