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
import at.gv.brz.bjuha.fbutil.pub.PrzUtil;
import at.gv.brz.bjuha.fbutil.pub.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.xpath.XPath;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;

/**
 * Ein XML-Dokument vom Typ Jahresabschluss oder Konzernabschluss, das nicht aus einer ERV-Box-Nachricht stammt, ist wie folgt zu pruefen:
 *		Pruefe ob der Einschreiter-Code der Bilanz (fb:EB/fb:CODE) und der Einschreiter-Code im FBAntrag gleich sind
 * 									(mit Ausnahme folgender Vorbelegungen: Einschreiter-Code = Zxxx mit gueltigem Code in der Bilanz: keine weitere Pruefung).
 *		Fehlt der Code in der Bilanz und ist fb:BILANZ_VERSION gefuellt, entfaellt die Pruefung.
 *		---- xpaths fuer Bilanzen: fb:ALLG_JUSTIZ/fb:EB/fb:CODE
 *		---- xpaths fuer Payload: /FBAntrag/Einschreiter/Code
 */
public class Rule1206 extends Rule implements RuleConstants
{

    /**
     * Compares the filer code in the balance sheet with the one in the FBAntrag payload, with an
     * exception for Z-codes; exceptions fail the attachment.
     */
    @SuppressWarnings("resource")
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
                    if (RuleUtils.isWebJAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrJAb(env(), message);
                    } else if (RuleUtils.isWebKAbDoktyp(dokument.getDokTyp()))
                    {
                        document = Cache.getStrKAb(env(), message);
                    }
                    String nsDocument = document.getDocumentElement()
                            .getNamespaceURI();

                    xpath4document = XPathUtil.getXPathForDOM(
                            new SimpleNamespaceContext(new String[] { "fb", nsDocument }));
                         
                    String einschreiterCodeBilanz = xpath4document
                            .evaluate("/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/fb:EB/fb:CODE", document);

                    // Kein Einschreiter-Code in der Bilanz, aber fb:BILANZ_VERSION gefuellt: keine Pruefung
                    if (einschreiterCodeBilanz.isEmpty() && !xpath4document
        	                            .evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION",
        	                                    document).isEmpty()) {
                    	// Only this part is skipped; the remaining parts are still checked.
                    	continue;
                    }

	                // The payload is bound under the same "fb" prefix using its own root
	                // namespace, so the FBAntrag paths work whatever namespace it declares.
	                Document payload=Cache.payload(env(), message);
	                
	                nsDocument=payload.getDocumentElement()
	                        .getNamespaceURI();
	                xpath4document=XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] { "fb", nsDocument }));
	                
	                String einschreiterCodePayload = xpath4document
	                        .evaluate("/fb:FBAntrag/fb:Einschreiter/fb:Code", payload);

	                // bei "Zxxxx" Einschreiter mit gueltigem Code in der Bilanz keine weitere Pruefung durchfuehren
	                if ((!StringUtils
	                        .equalsIgnoreCase("" + einschreiterCodePayload.charAt(0), "Z")
	                        || !StringUtil.isNumber(einschreiterCodePayload.substring(1))
	                        || !PrzUtil.checkFn(einschreiterCodeBilanz.toLowerCase()))
	                        && !StringUtils.equals(einschreiterCodeBilanz,einschreiterCodePayload)) { 			
	            			return result(anhangID); 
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
