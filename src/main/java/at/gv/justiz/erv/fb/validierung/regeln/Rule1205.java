/*
 * Checks that the submission kind in the XML balance sheet equals the one stored in the Dokument
 * record. validate pairs DOKUMENT parts with Dokument records by PDF attachment id. For XML parts
 * of a JAb or KAb type that are not from an ERV-Box message, it reads EINREICHUNG from the cached
 * document of that type. A part without EINREICHUNG but with a filled BILANZ_VERSION is skipped.
 * Otherwise the first mismatch or exception reports a result for that part, and ok is returned
 * once all parts pass.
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
 *		Pruefe ob die Art der Einreichung im Header und das Element EINREICHUNG in der Bilanz gleich sind.
 *		Fehlt EINREICHUNG und ist fb:BILANZ_VERSION gefuellt, entfaellt die Pruefung.
 *		---- xpaths: fb:ALLG_JUSTIZ/fb:EINREICHUNG , fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION
 */
public class Rule1205 extends Rule implements RuleConstants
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
                    // The doc type chooses between the cached JAb and KAb documents, both looked
                    // up per message rather than per part.
                    if (RuleUtils.isWebJAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrJAb(env(), message);
                    } else if (RuleUtils.isWebKAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrKAb(env(), message);
                    }
                    String nsDocument = document.getDocumentElement()
                            .getNamespaceURI();

                    xpath4document = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] { "fb", nsDocument }));
                    // Only the ALLG_JUSTIZ location is read for this value. The BILANZ_VERSION
                    // element below serves just to decide whether to skip the part.
                    String einreichungsArt=xpath4document
                            .evaluate("/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/fb:EINREICHUNG", document);
                    // Element fb:BILANZ_VERSION gefuellt: Einreichungsart kann hier nicht geprueft werden
                    if (einreichungsArt.isEmpty()
                            && !xpath4document.evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION",
                                    document).isEmpty()) {
                    	// Only this part is skipped; later parts are still checked.
                    	continue;
                    }
                    // Reached when EINREICHUNG is present, or when it is empty and BILANZ_VERSION
                    // is empty too. In that second case the empty string matches only an empty
                    // header value, so a header value "E" fails against an absent element. A null
                    // header value never matches.
                    if  (!StringUtils.equals(einreichungsArt, dokument.getArtDerEinreichung())) {
                    		return result(anhangID);
                    }
                }
            }
        } catch (Exception exception)
        {
            // The result names the part being processed when the exception occurred, or an empty
            // id if it arose before the loop.
            return result(anhangID);
        }
        return ok();
    }

}
