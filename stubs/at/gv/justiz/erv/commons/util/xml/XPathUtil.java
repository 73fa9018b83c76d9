// Stand-in for the outside XML utilities: only the members this module calls.
package at.gv.justiz.erv.commons.util.xml;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

/** XPath helpers. */
public final class XPathUtil {

    private XPathUtil() {
    }

    /** A new XPath for DOM nodes that resolves prefixes through the given context. */
    public static XPath getXPathForDOM(NamespaceContext namespaceContext) {
        XPath xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(namespaceContext);
        return xpath;
    }
}
