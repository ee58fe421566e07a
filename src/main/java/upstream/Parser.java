/*
 * Turns the data stream loaded from a URI into a parsed object, or throws IOException.
 */
package upstream;

import android.net.Uri;

import datasource.DataStream;

import java.io.IOException;

/**
 * Parses the data loaded from uri.
 */
public interface Parser {
    Object fetchRemoteData(Uri uri, DataStream inputStream) throws IOException;
}
