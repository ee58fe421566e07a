/*
 * Mutable node of an XML tree. Its name and base URI are fixed at construction, while XmlReader
 * fills in the attributes in insertion order, the accumulated text and the ordered children. Every
 * node carries the base URI it was created with.
 */
package xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of an XML document read by XmlReader: its name, attributes, text and child elements.
 * The root also keeps the document's base uri.
 */
public final class XmlResource {

    public final String baseUri;
    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final StringBuilder text = new StringBuilder();
    public final List<XmlResource> children = new ArrayList<>();

    public XmlResource(String baseUri, String name) {
        this.baseUri = baseUri;
        this.name = name;
    }
}
