/*
 * Parses a loaded stream for its Uri, then returns the resolved result through get.
 */
package loader;

import android.net.Uri;

import datasource.DataStream;

import java.io.IOException;

/**
 * Parses a loaded stream, and gives what it resolves to.
 */
public interface Resolver {
    Object parse(Uri uri, DataStream input) throws IOException;

    Object get();
}
