/*
 * Checks that the company register number in the XML balance sheet equals the one in the FBAntrag
 * payload of the message. validate pairs DOKUMENT parts with Dokument records by PDF attachment
 * id. For XML parts of a JAb or KAb type that are not from an ERV-Box message, it reads the number
 * from the cached balance-sheet DOM. It then rebinds the XPath to the payload's namespace and
 * reads the payload number. Both values pass through PrzUtil.formatFnr before a case-insensitive
 * comparison; the first mismatch or exception reports that part, otherwise ok is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.brz.bjuha.fbutil.pub.PrzUtil;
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
 * Ein XML-Dokument vom Typ Jahresabschluss oder Konzernabschluss, das nicht aus einer ERV-Box-Nachricht stammt, ist wie folgt zu pruefen: pruefe ob die Firmenbuchnummer in der Bilanz und im FBAntrag gleich sind.
 *		---- xpaths fuer Bilanzen: fb:ALLG_JUSTIZ/fb:FIRMA/fb:FNR , fb:ALLGEMEINE_ANGABEN/fb:FIRMENDATEN/fb:FIRMENBUCHNUMMER
 *		---- xpaths fuer Payload:    /FBAntrag/Antragsdaten/FN
 */
public class Rule1207 extends Rule implements RuleConstants
{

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

                    xpath4document = XPathUtil
                            .getXPathForDOM(new SimpleNamespaceContext(
                                    new String[]
                                    {"fb", nsDocument}));
                         
                    // The ALLG_JUSTIZ location wins. The FIRMENDATEN location is read only when
                    // the first path yields an empty string.
                    String FNRBilanz=xpath4document
                            .evaluate("/fb:UEBERMITTLUNG/fb:BILANZ_GLIEDERUNG/fb:ALLG_JUSTIZ/fb:FIRMA/fb:FNR", document);
                    if (FNRBilanz.isEmpty()) {
                    	// <ALLGEMEINE_ANGABEN> <FIRMENBUCHNUMMER>
                    	FNRBilanz=xpath4document.evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:FIRMENDATEN/fb:FIRMENBUCHNUMMER", document);
                    }	
			        // FN-String Nachricht:
                    Document payload=Cache.payload(env(), message);
                    
                    // nsDocument and xpath4document are reused for the payload, so the
                    // balance-sheet value must be read before this point. From here on the fb
                    // prefix resolves to the payload root's namespace.
                    nsDocument=payload.getDocumentElement()
                            .getNamespaceURI();
                    xpath4document=XPathUtil.getXPathForDOM(
                            new SimpleNamespaceContext(new String[] { "fb", nsDocument }));
                    
                    // An absent FN element yields an empty string, which is passed to formatFnr
                    // like any other value.
                    String FNRPayload = xpath4document.evaluate("/fb:FBAntrag/fb:Antragsdaten/fb:FN", payload);
                    // Both sides go through the same formatter, so the comparison is between
                    // formatter outputs, not the raw strings.
                    String fnrpay=PrzUtil.formatFnr(FNRPayload);
                    String fnrbil=PrzUtil.formatFnr(FNRBilanz);
                    
            	    // equalsIgnoreCase also ignores letter case in the formatted numbers, and it
            	    // treats null on both sides as equal.
            	    if  (!StringUtils.equalsIgnoreCase(fnrbil,fnrpay)) 
            	    {	return result(anhangID); 
            	    }  
                    
				}
			}
        } catch (Exception exception)
        {
            // Names the part being processed when the exception occurred, or an empty id if the
            // failure came before the loop.
            return result(anhangID);
        }
        return ok();
    }

}
