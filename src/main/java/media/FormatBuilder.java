/*
 * Mutable fields that Format's constructor copies; fill them before constructing.
 */
package media;

import java.util.List;

/**
 * The fields of a Format being built.
 */
public final class FormatBuilder {

    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    /**
     * Defaults to -1, not 0, when left unset.
     */
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
}
