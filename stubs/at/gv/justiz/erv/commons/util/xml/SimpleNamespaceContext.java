// Stand-in for the outside XML utilities: only the members this module calls.
package at.gv.justiz.erv.commons.util.xml;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/** Namespace bindings given as prefix, URI, prefix, URI, ... */
public class SimpleNamespaceContext implements NamespaceContext {

    private final Map<String, String> uris = new HashMap<>();

    public SimpleNamespaceContext(String[] prefixUriPairs) {
        for (int i = 0; i + 1 < prefixUriPairs.length; i += 2) {
            uris.put(prefixUriPairs[i], prefixUriPairs[i + 1]);
        }
    }

    @Override
    public String getNamespaceURI(String prefix) {
        // Unlike the NamespaceContext contract, a null prefix gives "" here instead of
        // IllegalArgumentException, and xml is unbound.
        return uris.getOrDefault(prefix, XMLConstants.NULL_NS_URI);
    }

    @Override
    public String getPrefix(String namespaceURI) {
        Iterator<String> prefixes = getPrefixes(namespaceURI);
        return prefixes.hasNext() ? prefixes.next() : null;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
        return uris.entrySet().stream().filter(e -> e.getValue().equals(namespaceURI))
                .map(Map.Entry::getKey).iterator();
    }
}
