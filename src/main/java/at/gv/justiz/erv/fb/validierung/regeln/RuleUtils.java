/*
 * Answers classification questions about submissions and document types, and checks XML content
 * against the older schema set. Static predicates test an Antrag for the bank-submission pattern
 * or a fixed form label. Others map an integer document type from RuleConstants onto overlapping
 * sets through switch statements, and isWebJAbKAbDoktyp and isDoktypMitBilanzstichtag combine the
 * simpler ones. The instance method isAltesBegehrenValide compiles the older schemas from the
 * classpath through a caller-supplied resolver and validates a stream against them. It reports
 * success in a new AltesBegehren or lets the parser exception propagate.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.brz.bjuha.fbutil.pub.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.SAXException;

public class RuleUtils
{
    /**
     * Returns true only when all conditions hold: the submitter code begins with Z34, a reference
     * IBAN is present, and none of Fn, Fr, Antragscode or Sitz is present by
     * StringUtil.isGoodString. For example, a Z34 submitter with an IBAN and also a Sitz yields
     * false. The && chain stops at the first false condition, so later getters run only if earlier
     * checks passed.
     */
    public static boolean isBankenEinreichung(final Antrag antrag)
    {
        if (antrag.getEinschreiter().getCode().startsWith("Z34")
            && StringUtil.isGoodString(antrag.getAntragsdaten().getReferenzIBAN()) 
            && !StringUtil.isGoodString(antrag.getAntragsdaten().getFn())
            && !StringUtil.isGoodString(antrag.getAntragsdaten().getFr())
            && !StringUtil.isGoodString(antrag.getAntragsdaten().getAntragscode())
            && !StringUtil.isGoodString(antrag.getAntragsdaten().getSitz())
          )
        {
            // Okay, dann ists eine Bankeneinreichung
            return true;
        }

        return false;
    }

    /**
     * Matches the form label exactly and case-sensitively. Because equals is called on the
     * literal, a null label gives false.
     */
    public static boolean isUSPAntrag(Antrag antrag)
    {
        if ("USP GmbH Online Gründung".equals(antrag.getEinschreiter().getBpkDaten().getFormularBezeichnung()))
        {
            return true;
        }

        return false;
    }


    /**--------------------------------------------------------------------------
     * 
     * SAMMLUNG an Dokumenttypen nach Rechts-Formen und relevanten Berechtigungen
     * --------------------------------------------------------------------------
     */

    public static boolean isJAbDoktyp(final int doktyp)
    {
        // Any type without a case falls out of the switch to the false below. These 17 codes
        // include every code of isJAbDoktypGKL and share none with isKAbDoktyp.
        switch(doktyp)
        {
    
        case RuleConstants.BESTAETIGUNGSVERMERK:
        case RuleConstants.ERGEBNISVERWENDUNGSBESCHLUSS:
        case RuleConstants.JAHRESABSCHLUSS:
        case RuleConstants.LAGEBERICHT:
        case RuleConstants.PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
        case RuleConstants.PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
        case RuleConstants.SCHLUSSBILANZ:
        case RuleConstants.CORPORATE_GOVERNANCE_BERICHT:
        case RuleConstants.ZAHLUNGSBERICHT_STAATLICHE_STELLEN:
        case RuleConstants.LIQUIDATIONSSCHLUSSBILANZ:
        case RuleConstants.JAHRESABSCHLUSS_BERICHTIGT:
        case RuleConstants.NICHTFINANZIELLER_BERICHT:
        case RuleConstants.ANHANG_ZUM_JAHRESABSCHLUSS:
        case RuleConstants.JAHRESABSCHLUSS_UNVOLLSTAENDIG:
        case RuleConstants.ERTRAGSTEUERINFORMATIONSBERICHT:
        case RuleConstants.LAGEBERICHT_MIT_NACHHALTIGKEITSERKLAERUNG:
        case RuleConstants.ZUSICHERUNGSVERMERK_ZUR_NACHHALTIGKEITSBERICHTERSTATTUNG:
            return true;
        }
    
        return false;
    }

    /**
     * This set is narrower than isJAbDoktyp. Each of its six codes is accepted there too, but
     * LAGEBERICHT (51) passes isJAbDoktyp and is rejected here.
     */
    public static boolean isJAbDoktypGKL(final int doktyp) {

        switch (doktyp)
        {
            case RuleConstants.JAHRESABSCHLUSS:
            case RuleConstants.JAHRESABSCHLUSS_BERICHTIGT:
            case RuleConstants.JAHRESABSCHLUSS_UNVOLLSTAENDIG:
            case RuleConstants.LIQUIDATIONSSCHLUSSBILANZ:
            case RuleConstants.PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
            case RuleConstants.PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
                return true;
        }

        return false;
    }

    /**
     * This is the consolidated counterpart of isJAbDoktyp, and no code returns true from both.
     */
    public static boolean isKAbDoktyp(final int doktyp)
    {
        switch(doktyp)
        {

        case RuleConstants.BESTAETIGUNGSVERMERK_ZUM_KONZERNABSCHLUSS:
        case RuleConstants.KONZERNABSCHLUSS:
        case RuleConstants.LAGEBERICHT_KONZERNABSCHLUSS:
        case RuleConstants.PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
        case RuleConstants.PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
        case RuleConstants.CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT:
        case RuleConstants.ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT:
        case RuleConstants.KONZERNABSCHLUSS_BERICHTIGT:
        case RuleConstants.NICHTFINANZIELLER_BERICHT_KONSOLIDERT:
        case RuleConstants.KONZERNABSCHLUSS_UNVOLLSTAENDIG:
        case RuleConstants.KONZERNLAGEBERICHT_MIT_KONSOLIDIERTER_NACHHALTIGKEITSERKLAERUNG:
        case RuleConstants.KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU:
        case RuleConstants.ZUSICHERUNGSVERMERK_ZUM_KONSOLIDIERTEN_NACHHALTIGKEITSBERICHT:
            return true;
        }

        return false;
    }

    /**
     * This set and isDoktypmitUntKann are disjoint, so no type returns true from both.
     * SCHLUSSBILANZ (83), for example, returns false from both.
     */
    public static boolean isDoktypmitUntMuss(final int doktyp)
    {
        switch(doktyp)
        {
            case RuleConstants.JAHRESABSCHLUSS:
            case RuleConstants.KONZERNABSCHLUSS:
            case RuleConstants.PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
            case RuleConstants.PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
            case RuleConstants.PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
            case RuleConstants.PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
            case RuleConstants.JAHRESABSCHLUSS_BERICHTIGT:
            case RuleConstants.KONZERNABSCHLUSS_BERICHTIGT:
            case RuleConstants.JAHRESABSCHLUSS_UNVOLLSTAENDIG:
            case RuleConstants.KONZERNABSCHLUSS_UNVOLLSTAENDIG:
                return true;
            default:
                return false;
        }
    }


    public static boolean isDoktypmitUntKann(final int doktyp)
    {
        switch(doktyp)
        {
            case RuleConstants.LAGEBERICHT:
            case RuleConstants.LAGEBERICHT_KONZERNABSCHLUSS:
            case RuleConstants.CORPORATE_GOVERNANCE_BERICHT:
            case RuleConstants.CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT:
            case RuleConstants.ZAHLUNGSBERICHT_STAATLICHE_STELLEN:
            case RuleConstants.ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT:
            case RuleConstants.LIQUIDATIONSSCHLUSSBILANZ:
            case RuleConstants.NICHTFINANZIELLER_BERICHT:
            case RuleConstants.NICHTFINANZIELLER_BERICHT_KONSOLIDERT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Forms the union of the two web sets below. isWebKAbDoktyp is asked first, and the second
     * check runs only if it returns false. For example, 83 fails the first check and passes
     * isWebJAbDoktyp, giving true.
     */
    public static boolean isWebJAbKAbDoktyp(final int doktyp)
    {
        if (isWebKAbDoktyp(doktyp)|| isWebJAbDoktyp(doktyp ))
        {
            return true;
        }
        
        return false;
    }


    /**
     * Unlike isJAbDoktypGKL, this set takes SCHLUSSBILANZ and leaves out the PROTOKOLL types 70
     * and 73.
     */
    public static boolean isWebJAbDoktyp(final int doktyp)
    {
        switch(doktyp)
        {    
        case RuleConstants.JAHRESABSCHLUSS:
        case RuleConstants.SCHLUSSBILANZ:
        case RuleConstants.JAHRESABSCHLUSS_BERICHTIGT:
        case RuleConstants.LIQUIDATIONSSCHLUSSBILANZ:
        case RuleConstants.JAHRESABSCHLUSS_UNVOLLSTAENDIG:
            return true;
        }
        
        return false;
    }


    /**
     * Returns true for exactly three codes: 49, 138 and 165. The blank line after the first case
     * does not stop fall-through.
     */
    public static boolean isWebKAbDoktyp(final int doktyp)
    {
        switch(doktyp)
        {
            case RuleConstants.KONZERNABSCHLUSS:
                   
            case RuleConstants.KONZERNABSCHLUSS_BERICHTIGT:
            case RuleConstants.KONZERNABSCHLUSS_UNVOLLSTAENDIG:
                return true;
                                                 
        }
        
        return false;
    }


    public static boolean isDoktypMitBilanzstichtag(final int doktyp)
    {
        // result starts false and can only be set to true, either by the group checks or by the
        // switch below; nothing sets it back. For example, 48 passes isJAbDoktyp and returns true.
        // 85 (SONSTIGES_DOKUMENT) matches neither group, hits default and returns false.
        boolean result = false;
        
        if (isJAbDoktyp(doktyp)
         || isKAbDoktyp(doktyp)
         )
         {
           result = true;
         }
        
        switch(doktyp)
        {
            case RuleConstants.ERGEBNISVERWENDUNGSBESCHLUSS:
                    
            case RuleConstants.ERTRAGSTEUERINFORMATIONSBERICHT:
                 
            case RuleConstants.KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU:
                result = true;                      
                break;
            default:
            break;
        }

        return result;
    }

    
    /**
     * es wird geprüft, ob der übergebene Inhalt gegen das Schema
     * FdbBegehrenVerarbeitungResponse.xsd und dessen Unterschemas validiert werden kann.
     */
    public AltesBegehren isAltesBegehrenValide (InputStream content, LSResourceResolver rootResolver, ClassLoader classLoader) throws ParseException, SAXException, IOException
    {
        AltesBegehren begehren = new AltesBegehren();
        
        // Each call gets a new factory for the W3C XML Schema language. The caller's resolver
        // serves the imports and includes that the schema files reference.
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        sf.setResourceResolver(rootResolver);
        
        // Each file is looked up on the given class loader under the relative older-schema path.
        // The nested schemas come first and the root FdbBegehrenVerarbeitungResponse.xsd comes
        // last. getResourceAsStream returns null for a missing file, which the null check in the
        // finally block allows for.
        StreamSource[] sources = { 
                // verschachtelte Schemas
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "ErvFdbErgebnis.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbTypen.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "auszugResponse_v1.xsd")),

                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbAntragGmbH.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbAntragEU.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbAntragKG.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbAntragOG.xsd")),

                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbBegehrenGmbH.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbBegehrenEU.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbBegehrenKG.xsd")),
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbBegehrenOG.xsd")),
                // Wurzel
                new StreamSource(classLoader.getResourceAsStream(RuleConstants.SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV + "FdbBegehrenVerarbeitungResponse.xsd"))
            };
        
        // Compiled on every call; the streams opened above are closed afterwards, also on failure.
        Schema schemaAlt;
        try {
            schemaAlt = sf.newSchema(sources);
        } finally {
            for (StreamSource source : sources) {
                if (source.getInputStream() != null) {
                    source.getInputStream().close();
                }
            }
        }
        
        // The Validator comes from the schema compiled in this call, so nothing is shared between
        // calls.
        Validator validator = schemaAlt.newValidator();
        // keine externen DTDs/Schemas aus dem zu prüfenden Inhalt nachladen
        validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
        
        // Throws SAXException when the content breaks the schema, so the lines below run only for
        // valid content.
        validator.validate(new StreamSource(content));

        // Both flags are set together and only after validate has returned. Invalid content ends
        // in an exception instead of a result with false flags.
        begehren.setAlteVersionvalide(true);
        begehren.setAlteVersionVorhanden(true);
        
        return begehren;
        
    }
}
