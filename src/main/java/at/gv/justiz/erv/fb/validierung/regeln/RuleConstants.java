/*
 * Collects the rule layer's shared constants as interface fields, each implicitly public, static
 * and final and read as RuleConstants.NAME. It holds archive names, a business-case code, the
 * integer document-type codes, submitter codes, a rule identifier, and the classpath paths,
 * cut-off and date pattern for the older schema set. RuleUtils switches on the document-type
 * integers to sort a type into its groups. It also builds its classpath lookups for the older
 * schemas from the relative path defined here.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import java.text.SimpleDateFormat;

public interface RuleConstants
{
    /**
     * ARCHIVNAME holds the same string as CYBERDOC, so comparing against either gives the same
     * result; changing one does not change the other.
     */
    public static final String ARCHIVNAME = "CYBERDOC";

    
    public static final String CYBERDOC = "CYBERDOC";
    
    public static final String ARCHIVIUM = "ARCHIVIUM";
    
    // Archivname, in den Beglaubigungen archiviert werden
    public static final String BEGLAUBIGUNG = "BEGLAUBIGUNG";


    /**-------------------------------------------------------------------------
     * Geschäftsfallcodes
     * --------------------------------------------------------------------------
     */
    public static final String AC_NEUANTRAG = "A001";


    /**--------------------------------------------------------------------------
     * Dokumenttypen
     *  
     *  zusätzliche Typen:
     *  
     *  BANKBESTAETIGUNG
     *  AUSWEISKOPIE
     *  ERKLAERUNG_ERRICHTUNG_GESELLSCHAFT
     *  --------------------------------------------------------------------------
     */

    public static final int ANTRAG = 11;

    /**
     * The document-type codes are not in numeric order, but each number must stay distinct.
     * RuleUtils uses them as case labels, and a switch with two equal labels does not compile.
     */
    public static final int ERGAENZUNGSANTRAG = 123;

    public static final int BERICHT = 15;

    public static final int BESCHLUSS = 18;

    public static final int LISTE = 52;

    public static final int MITTEILUNG = 57;

    public static final int MUSTERZEICHNUNG = 61;

    public static final int NACHTRAG = 62;

    public static final int PROTOKOLL = 67;

    public static final int RUECKTRITTSERKLAERUNG = 79;

    public static final int SONSTIGES_DOKUMENT = 85;

    public static final int TITELNACHWEIS = 93;

    /**
     * Many codes from here on fall into the JAb or KAb sets of RuleUtils: 27 goes to JAb and 129
     * to KAb. Others, such as 69, 72, 118 and 130, belong to neither.
     */
    public static final int BESTAETIGUNGSVERMERK = 27;

    public static final int ERGEBNISVERWENDUNGSBESCHLUSS = 36;

    public static final int JAHRESABSCHLUSS = 48;

    public static final int KONZERNABSCHLUSS = 49;

    public static final int LAGEBERICHT = 51;

    public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG = 69;

    public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS = 70;

    public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG = 72;

    public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS = 73;

    public static final int SCHLUSSBILANZ = 83;

    public static final int BERICHT_DES_AUFSICHTSRATES = 118;

    public static final int LAGEBERICHT_KONZERNABSCHLUSS = 124;

    public static final int PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS = 127;

    public static final int PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS = 128;

    public static final int BESTAETIGUNGSVERMERK_ZUM_KONZERNABSCHLUSS = 129;

    public static final int EINSPRUCH = 130;

    public static final int CORPORATE_GOVERNANCE_BERICHT = 132;

    public static final int CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT = 133;
    
    public static final int ZAHLUNGSBERICHT_STAATLICHE_STELLEN = 134;
    
    public static final int ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT = 135;
    
    public static final int LIQUIDATIONSSCHLUSSBILANZ = 136;
    
    public static final int JAHRESABSCHLUSS_BERICHTIGT = 137;
    
    public static final int KONZERNABSCHLUSS_BERICHTIGT = 138;
    
    public static final int NICHTFINANZIELLER_BERICHT = 139;
    
    public static final int NICHTFINANZIELLER_BERICHT_KONSOLIDERT = 140;
    
    public static final int SONSTIGE_ANGABEN = 144;
    
    public static final int STRUKTURIERTER_ANTRAG = 150;
    
    public static final int ANHANG_ZUM_JAHRESABSCHLUSS = 151;

    
    /**
     * These are the three additional types named in the block comment above. None of them is a
     * case in any RuleUtils classification switch, so every check there returns false for them.
     */
    public static final int BANKBESTAETIGUNG = 13;

    public static final int AUSWEISKOPIE = 143;

    public static final int ERKLAERUNG_ERRICHTUNG_GESELLSCHAFT = 39;

    public static final int NEUFOEG = 122;
    
    /**
     * The incomplete variants 164 and 165 sit beside 48 and 49 in the RuleUtils sets; for example,
     * isDoktypmitUntMuss accepts all four.
     */
    public static final int JAHRESABSCHLUSS_UNVOLLSTAENDIG = 164;
    
    public static final int KONZERNABSCHLUSS_UNVOLLSTAENDIG = 165;

    public static final int ERTRAGSTEUERINFORMATIONSBERICHT = 168;
    
    /**
     * In RuleUtils, 169 and 172 join the JAb set, while 170, 171 and 173 join the KAb set.
     */
    public static final int LAGEBERICHT_MIT_NACHHALTIGKEITSERKLAERUNG = 169;
    
    public static final int KONZERNLAGEBERICHT_MIT_KONSOLIDIERTER_NACHHALTIGKEITSERKLAERUNG = 170;
    
    public static final int KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU = 171;
    
    public static final int ZUSICHERUNGSVERMERK_ZUR_NACHHALTIGKEITSBERICHTERSTATTUNG = 172;
    
    public static final int ZUSICHERUNGSVERMERK_ZUM_KONSOLIDIERTEN_NACHHALTIGKEITSBERICHT = 173;

    /**--------------------------------------------------------------------------
     * Einschreitercodes 
     * --------------------------------------------------------------------------
     */

    public static final String ERFA_EINSCHREITER = "ZB10000";

    /**
     * These four submitter codes differ only in their last digit, 1 to 4. Comparing against one of
     * them matches only that code.
     */
    public static final String BMF_EINSCHREITER_FINANZAMT1 = "Z050071";

    public static final String BMF_EINSCHREITER_FINANZAMT2 = "Z050072";

    public static final String BMF_EINSCHREITER_FINANZAMT3 = "Z050073";
    
    public static final String BMF_EINSCHREITER_FINANZAMT4 = "Z050074";
    

    /**
     * This is a rule identifier string, not a submitter code, although it sits in this block.
     */
    public static final String ESEF_SCHEMAPRUEFUNG = "Rule0310";

    /**--------------------------------------------------------------------------
     * Schemas
     * --------------------------------------------------------------------------
     */

    /**
     * bis wann (exklusive) wurde das alte Schema s.u. für die Validierung von AltesBegehren verwendet
     */
    public static final String ALTES_BEGEHREN_SCHEMA_GUELTIG_BIS_EXCL = "20240512";

    /**
     * Path für die relative Bestimmung der Schemadateien,
     * d.h. relativ zum classpath
     */
    public static final String SCHEMA_HOLDING_PATH_VIVA_ALT_RELATIV = "at/gv/brz/bjuha/backend/service/einbringen/model/xsd/old/";
    
    /**
     * allgemeiner Path zu den FB-Schemas
     */
    public static final String SCHEMA_HOLDING_PATH = "at/gv/justiz/erv/fb/validierung/schemas/";
    
    /**
     * Datumsformat yyyyMMdd, z.B. für ALTES_BEGEHREN_SCHEMA_GUELTIG_BIS_EXCL
     */
    public static final SimpleDateFormat format = new SimpleDateFormat ("yyyyMMdd");
    
}
