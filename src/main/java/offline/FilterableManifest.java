/*
 * Returns a copy of the manifest that keeps only the listed stream keys.
 */
package offline;

import java.util.List;

/**
 * A manifest that can be copied with only the given streams.
 */
public interface FilterableManifest {
    FilterableManifest copy(List streamKeys);
}
