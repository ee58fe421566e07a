/*
 * Tests several parsing and request helpers. A TypedHolder built with 18 reads an XML stream into
 * an XmlResource tree. EventForwarder wrappers filter a parsed FilterableManifest by stream keys.
 * Other EventForwarder forms build a query parameter and serialize a Hit. stream wraps a string's
 * bytes as a DataStream, the input that every parser here reads.
 */
package xml;

import static org.junit.Assert.*;

import android.net.Uri;
import app.analytics.events.EventForwarder;
import app.util.TypedHolder;
import datasource.DataStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import offline.FilterableManifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;
import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParserFactory;
import storage.Hit;
import upstream.Parser;

@RunWith(RobolectricTestRunner.class)
public class ParsingTest {
    /**
     * The parse result takes its baseUri from this URI.
     */
    private static final Uri URI = Uri.parse("http://h/m.xml");

    private static DataStream stream(String s) {
        return new DataStream(new ByteArrayInputStream(s.getBytes()));
    }

    // Kind 18 reads a document into an XmlResource tree.
    @Test
    public void parsesXmlTree() throws Exception {
        XmlResource root = (XmlResource) new TypedHolder(18, 0)
                .parse(URI, stream("<a x=\"1\">hi<b y=\"2\"/></a>"));
        assertEquals("a", root.name);
        assertEquals("1", root.attributes.get("x"));
        // Only the text directly inside a is collected; the empty child b adds nothing to it.
        assertEquals("hi", root.text.toString());
        assertEquals("http://h/m.xml", root.baseUri);
        assertEquals(1, root.children.size());
        assertEquals("b", root.children.get(0).name);
        assertEquals("2", root.children.get(0).attributes.get("y"));
    }

    // Malformed XML gives an IOException caused by the parser's exception.
    @Test
    public void malformedXmlThrowsIOException() throws Exception {
        try {
            // </a> closes a while b is still open, which makes the document malformed.
            new TypedHolder(18, 0).parse(URI, stream("<a><b></a>"));
            fail();
        } catch (IOException e) {
            // The XmlPullParserException is kept as the cause of the IOException.
            assertTrue(e.getCause() instanceof XmlPullParserException);
        }
    }

    // Parsers from the factory filter the manifest by the stream keys.
    @Test
    public void filtersManifestByKeys() throws Exception {
        List<Object> keys = List.of("k");
        // The manifest's single method receives the keys and returns the filtered manifest; copy
        // marks that result.
        FilterableManifest copy = k -> null;
        List<Object> seen = new ArrayList<>();
        FilterableManifest manifest = k -> {
            seen.add(k);
            return copy;
        };
        Parser parser = (u, in) -> manifest;
        PlaylistParserFactory factory = new PlaylistParserFactory() {
            public Parser createProvider() {
                return parser;
            }

            public Parser createChildProvider(MultivariantPlaylist m, MediaPlaylist p) {
                return parser;
            }
        };
        // The wrapper passes the keys to every manifest that either of the factory's parsers
        // returns.
        EventForwarder f = new EventForwarder(factory, 16, keys);
        assertSame(copy, f.createProvider().fetchRemoteData(URI, stream("")));
        assertSame(copy, f.createChildProvider(null, null).fetchRemoteData(URI, stream("")));
        // Two fetches, so the manifest was filtered twice, each time with the same key list.
        assertEquals(List.of(keys, keys), seen);
    }

    // A null or empty key list returns the manifest itself.
    @Test
    public void noKeysReturnsManifest() throws Exception {
        FilterableManifest manifest = k -> {
            throw new AssertionError("copied");
        };
        Parser parser = (u, in) -> manifest;
        // An empty key list returns the parsed manifest as it is, without calling its method,
        // which would throw.
        assertSame(manifest, new EventForwarder(parser, 16, Collections.emptyList())
                .fetchRemoteData(URI, stream("")));
        assertSame(manifest, new EventForwarder(parser, 16, null).fetchRemoteData(URI, stream("")));
    }

    // Only the value is URL-encoded.
    @Test
    public void addsEncodedQueryParam() throws Exception {
        ArrayList<Object> list = new ArrayList<>();
        // The list collects each parameter as one "name=value" string.
        new EventForwarder(list, 0, null).addQueryParam("q", "a b&c");
        // The value is form-encoded, with the space as + and & as %26; the name is not encoded and
        // is joined to the value with =.
        assertEquals(List.of("q=a+b%26c"), list);
    }

    // name, 0, params, 0, two big-endian longs, payload; the buffer restarts each call.
    @Test
    public void serializesHit() {
        EventForwarder f = new EventForwarder(0);
        byte[] expected = {'a', 'b', 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 3, 7, 8, 9};
        // With null params nothing lies between the two zero bytes; 258 is 0x0102, so the first
        // long ends in 1, 2 and the second in 3.
        Hit hit = new Hit("ab", null, 258, 3, new byte[] {7, 8, 9});
        assertArrayEquals(expected, f.serializeHit(hit));
        // A second call gives the same bytes, so nothing left from the first call carries into the
        // second.
        assertArrayEquals(expected, f.serializeHit(hit));
    }
}
