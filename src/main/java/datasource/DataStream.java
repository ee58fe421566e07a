/*
 * A FilterInputStream subclass that passes every call straight to the wrapped stream.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The input stream of a data source.
 */
public class DataStream extends FilterInputStream {

    public DataStream(InputStream in) {
        super(in);
    }
}
