/*
 * An immutable track format copied field by field from a FormatBuilder. Later changes to the
 * builder's fields are not seen, but initializationData is the builder's own list object, not a
 * copy.
 */
package media;

import java.util.List;

/**
 * The format of a track.
 */
public final class Format {

    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public Format(FormatBuilder builder) {
        id = builder.id;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // Assigns the reference, so changes to the builder's list after construction show up here.
        initializationData = builder.initializationData;
    }
}
