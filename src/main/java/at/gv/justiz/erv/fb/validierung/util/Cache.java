/*
 * Parses the message's XML once per validation run and stores each result in the shared env map,
 * so every rule of the run reuses the same DOM and Dokument list. payload parses the PAYLOAD part,
 * getDokumente reads the Dokument entries from that DOM, and getStrJAb and getStrKAb pick the XML
 * attachment that matches a document type in those entries. Every public method goes through
 * cached, which runs its loader only on the first request for a key.
 */
package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.ervwertebereich.v3_0.AnhangArt;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.regeln.RuleUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.IntPredicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses the payload and the accounts XML of a message once per validation run and keeps them in
 * the env that all rules of the run share.
 */
public class Cache
{
    /**
     * Each key is prefixed with the full class name so it does not collide with other entries that
     * rules put into the same env.
     */
    private static final String PAYLOAD = Cache.class.getName() + ".payload";
    private static final String DOKUMENTE = Cache.class.getName() + ".dokumente";
    private static final String JAB = Cache.class.getName() + ".jab";
    private static final String KAB = Cache.class.getName() + ".kab";

    /**
     * The PAYLOAD part as a namespace-aware DOM.
     */
    public static Document payload(Map<String, Object> env, Message message) throws Exception
    {
        // Takes the first PAYLOAD part. A message without one makes iterator().next() throw
        // NoSuchElementException, which reaches the caller.
        return cached(env, PAYLOAD, () -> parse(
                Messages.getPartsWithArt(message, PartArt.PAYLOAD).iterator().next()));
    }

    /**
     * One Dokument per Dokument element of the payload (FBAntrag).
     */
    public static List<Dokument> getDokumente(Map<String, Object> env, Message message) throws Exception
    {
        return cached(env, DOKUMENTE, () -> {
            Document payload = payload(env, message);
            // The prefix fb is bound to the root element's own namespace, so the XPath expressions
            // below match FBAntrag whatever namespace the payload declares.
            XPath xpath = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(
                    new String[] {"fb", payload.getDocumentElement().getNamespaceURI()}));
            NodeList nodes = (NodeList) xpath.evaluate("/fb:FBAntrag/fb:Dokument", payload,
                    XPathConstants.NODESET);
            List<Dokument> dokumente = new ArrayList<>();
            for (int i = 0; i < nodes.getLength(); i++)
            {
                Node node = nodes.item(i);
                Dokument dokument = new Dokument();
                // DokTyp must be an integer after trimming. A missing element evaluates to "", so
                // a missing or non-numeric type throws NumberFormatException and no list is built.
                dokument.setDokTyp(Integer.parseInt(xpath.evaluate("fb:DokTyp", node).trim()));
                dokument.setAnhangIdPdf(xpath.evaluate("fb:AnhangIdPdf", node));
                // valueOf needs the exact constant name, so an empty or unknown AnhangArt throws
                // IllegalArgumentException.
                dokument.setAnhangArtEnum(AnhangArt.valueOf(xpath.evaluate("fb:AnhangArt", node)));
                // These fields are kept as raw text. A missing element gives an empty string, not
                // null.
                dokument.setBilanzStichtag(xpath.evaluate("fb:BilanzStichtag", node));
                dokument.setGroessenKlasse(xpath.evaluate("fb:GroessenKlasse", node));
                dokument.setArtDerEinreichung(xpath.evaluate("fb:ArtDerEinreichung", node));
                dokumente.add(dokument);
            }
            return dokumente;
        });
    }

    /**
     * The DOM of the XML attachment whose Dokument is an annual accounts (web JAb) type, or null.
     */
    public static Document getStrJAb(Map<String, Object> env, Message message) throws Exception
    {
        // A null result is cached as well, because cached tests containsKey rather than null, so a
        // missing attachment is searched only once per run.
        return cached(env, JAB, () -> xmlAnhang(env, message, RuleUtils::isWebJAbDoktyp));
    }

    /**
     * The DOM of the XML attachment whose Dokument is a group accounts (web KAb) type, or null.
     */
    public static Document getStrKAb(Map<String, Object> env, Message message) throws Exception
    {
        return cached(env, KAB, () -> xmlAnhang(env, message, RuleUtils::isWebKAbDoktyp));
    }

    /**
     * Walks the documents in payload order and, for each one, every DOKUMENT part. The first pair
     * is parsed where the type passes the predicate, the attachment id equals AnhangIdPdf and the
     * content type equals the XML value exactly, so later matches are ignored. A part with another
     * type, such as text/plain, gives null. A parse error throws instead.
     */
    private static Document xmlAnhang(Map<String, Object> env, Message message, IntPredicate doktyp)
            throws Exception
    {
        for (Dokument dokument : getDokumente(env, message))
        {
            for (Part part : Messages.getPartsWithArt(message, PartArt.DOKUMENT))
            {
                if (doktyp.test(dokument.getDokTyp()) && part.getAnhangId().equals(dokument.getAnhangIdPdf())
                        && ContentType.APPLICATION_XML.value().equals(part.getContentType()))
                {
                    return parse(part);
                }
            }
        }
        return null;
    }

    private static Document parse(Part part) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that the prefixed XPath expressions can match elements
        // by their namespace URI.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(part.getContent()));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cached(Map<String, Object> env, String key, Callable<T> loader) throws Exception
    {
        // If the loader throws, nothing is stored and the next call tries again. The unchecked
        // cast relies on each key being used by only one method, which holds for the four keys
        // here.
        if (!env.containsKey(key))
        {
            env.put(key, loader.call());
        }
        return (T) env.get(key);
    }
}
