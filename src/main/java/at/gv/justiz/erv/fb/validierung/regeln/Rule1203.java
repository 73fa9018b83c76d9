/*
 * Checks that the financial-year end written in the XML balance sheet equals the balance-sheet
 * date held in the matching Dokument record. validate pairs each DOKUMENT part with its Dokument
 * by PDF attachment id. For XML parts of a JAb or KAb type that are not from an ERV-Box message,
 * it loads the cached document of that type, reads the year end from one of two paths and compares
 * it as text. The first mismatch or exception returns a result for that part; otherwise ok is
 * returned.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.xpath.XPath;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;

/**
 * Ein XML-Dokument vom Typ Jahresabschluss oder Konzernabschluss, das nicht aus einer ERV-Box-Nachricht stammt, ist wie folgt zu pruefen:
 *
 *		Pruefe ob der Bilanzstichtag im Header und das Ende des Geschaeftsjahres in der Bilanz gleich sind.
 *		---- xpaths: fb:ALLG_JUSTIZ/fb:GJ/fb:ENDE , fb:ALLGEMEINE_ANGABEN/fb:GESCHAEFTSJAHR/fb:ENDE
 */
public class Rule1203 extends Rule implements RuleConstants
{

    @Override
    public Result validate(Message message)
    {
        // Stays empty if the exception occurs before the loop starts, so the result then carries
        // an empty attachment id.
        String anhangID = "";
        try {
            List<Dokument> dokumente = Cache.getDokumente(env(), message);
            Collection<Part> partsCollection = Messages.getPartsWithArt(message,
                    PartArt.DOKUMENT);
            List<Part> partsList = new ArrayList<>(partsCollection);
            for (int i = 0; i < partsList.size(); i++)
            {
                Part part = partsList.get(i);
                anhangID = part.getAnhangId();
                Dokument dokument = dokumente.stream()
                        .filter(d -> part.getAnhangId()
                                .equals(d.getAnhangIdPdf()))
                        .findAny().orElse(null);
                ContentType contentType = ContentType.fromValue(part.getContentType());
                if (dokument != null && RuleUtils.isWebJAbKAbDoktyp(dokument.getDokTyp())
                        && !ERVBoxUtil.isDokumentAusERVBoxMessage(part, dokument)
                        && contentType.equals(ContentType.APPLICATION_XML))
                {
                    XPath xpath4document;
                    Document document = null;
                    // The doc type selects which cached DOM is read. Both are fetched per message,
                    // so several parts of the same type compare against the same document.
                    if (RuleUtils.isWebJAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrJAb(env(), message);
                    } else if (RuleUtils.isWebKAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrKAb(env(), message);
                    }
                    String nsDocument = document.getDocumentElement()
                            .getNamespaceURI();

                    xpath4document = XPathUtil
                            .getXPathForDOM(new SimpleNamespaceContext(
                                    new String[]
                                    {"fb", nsDocument}));

                    // Element "Ende Geschaeftsjahr" auslesen
                    String bilanzEnde=xpath4document.evaluate("/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/fb:GJ/fb:ENDE",
                                                                        document);
                    // An empty string means the ALLG_JUSTIZ path matched nothing, and only then is
                    // the ALLGEMEINE_ANGABEN path read. When both locations hold a value, the
                    // first one wins.
                    if (bilanzEnde.isEmpty()) {
                    	bilanzEnde= xpath4document.evaluate(
                                "/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:GESCHAEFTSJAHR/fb:ENDE", document);
                    }

				    // StringUtils.equals compares exactly, so both values must match character for
				    // character, in the same textual form and with the same whitespace. An empty
				    // bilanzEnde fails against any non-empty header value. A null header value
				    // never equals the extracted string, because evaluate returns a string here.
				    if (!StringUtils.equals(bilanzEnde,dokument.getBilanzStichtag()))
				    {	return result(anhangID); 
				    }  
                }
            }
        } catch (Exception exception)
        {
            return result(anhangID);
        }
        return ok();
    }

}
