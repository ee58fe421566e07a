/*
 * Static list helpers.
 */
package collections;

import java.util.List;

/**
 * List helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * An empty list throws IndexOutOfBoundsException, because the index size-1 is -1.
     */
    public static Object last(List list) {
        return list.get(list.size() - 1);
    }
}
