/*
 * Schema-validates XML attachments whose document type passes RuleUtils.isWebKAbDoktyp, using the
 * balance-sheet schema that matches the version written inside the document. validate walks the
 * message's DOKUMENT parts and pairs each one with the Dokument record whose PDF attachment id
 * equals the part's id. For each matching XML part it reads the version from the cached DOM, picks
 * one of two classpath schemas, compiles it with FACTORY and validates the DOM. Any exception on
 * that path is caught once and reported as a result for the current part, so checking stops at the
 * first failure; otherwise ok is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.ERVBoxUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.xml.SimpleSaxErrorHandler;
import org.w3c.dom.Document;

/**
 * Ein XML-Dokument vom Typ Konzernabschluss, das nicht aus einer ERV-Box-Nachricht stammt, ist wie folgt zu pruefen:
 *
 *      Pruefe ob das XML-Dokument gegen das Bilanz-Schema der im Dokument angegebenen Version (03.32 oder 04.00) gueltig ist.
 *      Ist die Version nicht unterstuetzt oder schlaegt die Pruefung fehl, wird der Anhang gemeldet.
 */
public class Rule1202 extends Rule implements RuleConstants
{
    /**
     * One per thread: a SchemaFactory is not thread-safe, so concurrent validate calls must not
     * share one instance.
     */
    private static final ThreadLocal<SchemaFactory> FACTORY = ThreadLocal.withInitial(() -> SchemaFactory
            .newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI));

    @SuppressWarnings(
    {"resource"})
    @Override
    public Result validate(Message message)
    {
        // Initialised so the catch block has a value even when the failure comes before the first
        // part; in that case an empty attachment id is reported.
        String anhangID = "";
        try {
            // Resource Lese allg. Bilanz-Schemas
            ClassPathResource cprJC0332 = new ClassPathResource(
                    SCHEMA_HOLDING_PATH + "bilanz/GesamtSchemaJC0332.xsd");
            ClassPathResource cprJC0400 = new ClassPathResource(
                    SCHEMA_HOLDING_PATH + "bilanz/JAb_4_00-Uebermittlung.xsd");
            List<Dokument> dokumente = Cache.getDokumente(env(), message);
            Collection<Part> partsCollection = Messages.getPartsWithArt(message,
                    PartArt.DOKUMENT);
            List<Part> partsList = new ArrayList<>(partsCollection);
            for (int i = 0; i < partsList.size(); i++)
            {
                Part part = partsList.get(i);
                anhangID = part.getAnhangId();
                // A part counts only if some Dokument has getAnhangIdPdf equal to the part's id.
                // With several matches findAny may use any one of them; with none, the null check
                // below skips the part.
                Dokument dokument = dokumente.stream()
                        .filter(d -> part.getAnhangId()
                                .equals(d.getAnhangIdPdf()))
                        .findAny().orElse(null);
                ContentType contentType = ContentType
                        .fromValue(part.getContentType());
                // The null check comes first, so getDokTyp is never called on a missing record.
                // Parts from an ERV-Box message, or with a content type other than
                // application/xml, are not checked here.
                if (dokument != null && RuleUtils.isWebKAbDoktyp(dokument
                        .getDokTyp())
                        && !ERVBoxUtil.isDokumentAusERVBoxMessage(part,
                                dokument)
                        && contentType.equals(ContentType.APPLICATION_XML))
                {
                	InputStream is=null;
                    String ns = "";
                    String version = "";
                    BufferedReader reader;
                    // The document is fetched per message, not per part, so every matching part
                    // validates the same cached DOM.
                    Document document = Cache.getStrKAb(env(), message);
                    ns = document.getDocumentElement().getNamespaceURI();

            		// The prefix fb is bound to the root element's own namespace, so the fixed
            		// paths below work whatever namespace the document declares.
            		XPath xpath4dom = XPathUtil.getXPathForDOM(
                    		new SimpleNamespaceContext(new String[] { "fb", ns }));
   
        	    	// Ermittle Bilanz-Version:
            		version=xpath4dom.evaluate("/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/fb:VERS", document);
            		if(version==null || version.isEmpty()) {
                		version=xpath4dom.evaluate(
    	        				"/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION", document);            			
            		}

	        	    // Example: "03.32" selects GesamtSchemaJC0332.xsd and "04.00" selects
	        	    // JAb_4_00-Uebermittlung.xsd. Any other value, including an empty one when
	        	    // neither path matched, throws and is reported through the catch block.
	        	    switch (version) {
			            case "03.32":
	        	    		is  = cprJC0332.getInputStream(); // Schema Bilanz Version 3.32
	                    	reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			            	break;
			            case "04.00":
	        	    		is  = cprJC0400.getInputStream(); // Schema Bilanz Version 4.00
	                    	reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			            	break;
			            default:
    			        	 throw new UnsupportedOperationException("Nicht unterst\u00fctzte Bilanz-Version.");
		    	    }

                    Schema schema;
                    // The reader is closed once the schema is compiled. It is definitely assigned
                    // here because the default branch throws.
                    try (reader) {
                        schema = FACTORY.get().newSchema(new StreamSource(reader));
                    }
                    Validator validator = schema.newValidator();
                    // Spring's SimpleSaxErrorHandler rethrows errors and fatal errors, so an
                    // invalid document ends validate with an exception and is reported instead of
                    // passing.
                    validator.setErrorHandler(
                            new SimpleSaxErrorHandler(null));
                    validator.validate(new DOMSource(document));
                }
            }
        } catch (Exception exception)
        {
            return result(anhangID);
        }
        return ok();
    }

}
