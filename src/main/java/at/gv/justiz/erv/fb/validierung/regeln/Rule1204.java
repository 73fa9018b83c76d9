/*
 * Checks that the size class held in the Dokument record appears in the XML balance sheet, either
 * as the EINORDNUNG/GROESSENKLASSE value or as the EINSTUFUNG attribute. validate pairs DOKUMENT
 * parts with Dokument records by PDF attachment id. For XML parts of a JAb or KAb type that are
 * not from an ERV-Box message, it reads both candidate values from the cached document of that
 * type. The first part where neither value equals the header value gets a result; any exception is
 * reported the same way; otherwise ok is returned.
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
 *		Pruefe ob die Groessenklasse im Header mit dem EINORDNUNG bzw. GROESSENKLASSE oder dem EINSTUFUNG Wert in der Bilanz gleich ist.
 *		Bei Dokumenttyp 136 erfolgt die Pruefung nur, wenn im Header eine Groessenklasse angegeben ist.
 *		---- xpaths: fb:ALLG_JUSTIZ/@EINORDNUNG , fb:ALLGEMEINE_ANGABEN/fb:GESCHAEFTSJAHR/fb:GROESSENKLASSE , fb:ALLG_JUSTIZ/@EINSTUFUNG
 */
public class Rule1204 extends Rule implements RuleConstants
{

    @Override
    public Result validate(Message message)
    {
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
                    // Which cached DOM is used depends only on the doc type. Both are looked up
                    // per message, not per part.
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

                    // Groessenklasse aus EINORDNUNG bzw. GROESSENKLASSE sowie EINSTUFUNG auslesen
                    String einordnung = xpath4document.evaluate(
                            "/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/@EINORDNUNG", document);
                    // The EINORDNUNG attribute is tried first. The GROESSENKLASSE element is read
                    // only when the attribute yields an empty string.
                    if (einordnung.isEmpty()) {
                        einordnung = xpath4document.evaluate(
                                "/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:GESCHAEFTSJAHR/fb:GROESSENKLASSE", document);
                    }
                    String einstufung;
                    // A failing EINSTUFUNG lookup does not abort the rule. einstufung becomes
                    // null, and the comparison below then rests on einordnung alone, because
                    // StringUtils.equals treats null as unequal to any non-null header value.
                    try {
                        einstufung = xpath4document.evaluate(
                                "/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/@EINSTUFUNG",
                                document);
                    } catch (Exception ex) {
                        einstufung = null;
                    }

                    // Bei Dokumenttyp 136 nur pruefen, wenn im Header eine Groessenklasse angegeben ist
                    if ((dokument.getDokTyp()==LIQUIDATIONSSCHLUSSBILANZ && !dokument.getGroessenKlasse().isEmpty())  
                    	|| (dokument.getDokTyp()!=LIQUIDATIONSSCHLUSSBILANZ)) {

				 		// A result is raised only when both candidates differ from the header.
				 		// Example: header "G" with EINORDNUNG "M" and EINSTUFUNG "G" passes
				 		// through EINSTUFUNG, while header "G" with both read as empty fails. For
				 		// a LIQUIDATIONSSCHLUSSBILANZ with an empty header size class, the
				 		// enclosing condition skips this comparison entirely.
				 		if 	(!StringUtils.equals(einordnung, dokument.getGroessenKlasse())
                        && !StringUtils.equals(einstufung, dokument.getGroessenKlasse()))
				 		{	return result(anhangID); 
				 		}  
                    }
                }
            }
        } catch (Exception exception)
        {
            // Reports the part that was current when the exception occurred, or an empty id if it
            // happened before the loop.
            return result(anhangID);
        }
        return ok();
    }

}
