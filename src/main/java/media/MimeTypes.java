/*
 * Static MIME type normalization.
 */
package media;

import java.util.Locale;

/**
 * MIME type helpers.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    /** MIME types are case-insensitive: the normal form is lower case. */
    public static String normalizeMimeType(String mimeType) {
        // null passes through. For example, "Video/MP4" becomes "video/mp4", the same on every
        // device locale.
        return mimeType == null ? null : mimeType.toLowerCase(Locale.US);
    }
}
