/*
 * Builds an in-memory element tree from an XmlPullParser event stream. A stack of open elements
 * tracks nesting. Each start tag creates an XmlResource, which is attached to the element on top
 * of the stack, or recorded as the root when the stack is empty; each end tag pops it. Text goes
 * to the element on top of the stack.
 */
package xml;

import java.io.IOException;
import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads an XML document into a tree of XmlResource elements.
 */
public final class XmlReader {

    private final String baseUri;

    public XmlReader(String baseUri) {
        this.baseUri = baseUri;
    }

    /** Returns the document's root element; a document with no element is malformed. */
    public final XmlResource read(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayDeque<XmlResource> open = new ArrayDeque<>();
        XmlResource root = null;
        // Starts from the parser's current event rather than calling next first, so the first
        // start tag is not skipped, and loops until END_DOCUMENT.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                XmlResource element = new XmlResource(baseUri, parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    // LinkedHashMap keeps attributes in document order.
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (open.isEmpty()) {
                    // A start tag that arrives while the stack is empty replaces any earlier root.
                    root = element;
                } else {
                    open.peek().children.add(element);
                }
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                // The parser pairs end tags with start tags, so the popped element is the one this
                // tag closes.
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                // Text is appended, so text split around child elements is joined: <a>x<b/>y</a>
                // gives "xy". Text outside any element is ignored.
                open.peek().text.append(parser.getText());
            }
        }
        if (root == null) {
            throw new XmlPullParserException("No root element in " + baseUri);
        }
        return root;
    }
}
