/*
 * Appends one key and value query parameter. Encoding failures surface as
 * UnsupportedEncodingException.
 */
package graph;

import java.io.UnsupportedEncodingException;

/**
 * Adds key and value pairs to a request.
 */
public interface KeyValueSerializer {
    void addQueryParam(String key, String value) throws UnsupportedEncodingException;
}
