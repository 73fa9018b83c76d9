/*
 * Tests RuleUtils' classification helpers on hand-built model objects, and its check of an
 * old-format response against the old schema set. The antrag helper fills only the filer code, the
 * reference IBAN and the FN and leaves everything else null, so each assertion isolates one
 * condition.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.Antragsdaten;
import at.gv.justiz.erv.fb.model.BPKDaten;
import at.gv.justiz.erv.fb.model.Einschreiter;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.xml.sax.SAXException;

public class RuleUtilsTest {

    private static Antrag antrag(String code, String iban, String fn) {
        Einschreiter einschreiter = new Einschreiter();
        einschreiter.setCode(code);
        Antragsdaten antragsdaten = new Antragsdaten();
        antragsdaten.setReferenzIBAN(iban);
        antragsdaten.setFn(fn);
        Antrag antrag = new Antrag();
        antrag.setEinschreiter(einschreiter);
        antrag.setAntragsdaten(antragsdaten);
        return antrag;
    }

    @Test
    public void bankenEinreichungNeedsZ34CodeAndIbanWithoutRegisterData() {
        // A bank submission needs all three conditions: a code starting Z34, an IBAN that is not
        // blank, and no FN. Each false case breaks exactly one of them.
        assertTrue(RuleUtils.isBankenEinreichung(antrag("Z341234", "AT611904300234573201", null)));
        assertFalse(RuleUtils.isBankenEinreichung(antrag("Z341234", "AT611904300234573201", "123456a")));
        assertFalse(RuleUtils.isBankenEinreichung(antrag("Z341234", " ", null)));
        assertFalse(RuleUtils.isBankenEinreichung(antrag("Z351234", "AT611904300234573201", null)));
    }

    @Test
    public void uspAntragByFormName() {
        Antrag antrag = antrag("R123456", null, null);
        BPKDaten bpkDaten = new BPKDaten();
        // With the filer code unchanged, the form name "USP GmbH Online Gründung" is expected to
        // count as a USP application and "Jahresabschluss" not to.
        bpkDaten.setFormularBezeichnung("USP GmbH Online Gründung");
        antrag.getEinschreiter().setBpkDaten(bpkDaten);
        assertTrue(RuleUtils.isUSPAntrag(antrag));
        bpkDaten.setFormularBezeichnung("Jahresabschluss");
        assertFalse(RuleUtils.isUSPAntrag(antrag));
    }

    @Test
    public void documentTypeSets() {
        // The type sets overlap only in part. BESTAETIGUNGSVERMERK is a JAb type but is outside
        // the GKL subset. LAGEBERICHT is not a KAb type, although LAGEBERICHT_KONZERNABSCHLUSS is.
        // KONZERNABSCHLUSS is in the isDoktypmitUntMuss set but not in the isDoktypmitUntKann set,
        // which holds LAGEBERICHT.
        assertTrue(RuleUtils.isJAbDoktyp(RuleConstants.BESTAETIGUNGSVERMERK));
        assertFalse(RuleUtils.isJAbDoktypGKL(RuleConstants.BESTAETIGUNGSVERMERK));
        assertTrue(RuleUtils.isJAbDoktypGKL(RuleConstants.LIQUIDATIONSSCHLUSSBILANZ));
        assertTrue(RuleUtils.isKAbDoktyp(RuleConstants.LAGEBERICHT_KONZERNABSCHLUSS));
        assertFalse(RuleUtils.isKAbDoktyp(RuleConstants.LAGEBERICHT));
        assertTrue(RuleUtils.isDoktypmitUntMuss(RuleConstants.KONZERNABSCHLUSS));
        assertFalse(RuleUtils.isDoktypmitUntKann(RuleConstants.KONZERNABSCHLUSS));
        assertTrue(RuleUtils.isDoktypmitUntKann(RuleConstants.LAGEBERICHT));
        assertTrue(RuleUtils.isWebJAbKAbDoktyp(RuleConstants.SCHLUSSBILANZ));
        assertTrue(RuleUtils.isWebKAbDoktyp(RuleConstants.KONZERNABSCHLUSS_UNVOLLSTAENDIG));
        assertFalse(RuleUtils.isWebJAbKAbDoktyp(RuleConstants.BESCHLUSS));
        assertTrue(RuleUtils.isDoktypMitBilanzstichtag(
                RuleConstants.KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU));
        assertFalse(RuleUtils.isDoktypMitBilanzstichtag(RuleConstants.ANTRAG));
    }

    private static AltesBegehren altesBegehren(String begehren) throws Exception {
        // Wraps the given Begehren in a response root in the urn:fdb:verarbeitung namespace, after
        // an OK Ergebnis. It passes null as the second argument and the class loader of RuleUtils
        // as the third.
        String content = "<FdbBegehrenVerarbeitungResponse xmlns='urn:fdb:verarbeitung'>"
                + "<Ergebnis xmlns='urn:fdb:ergebnis'>OK</Ergebnis>" + begehren + "</FdbBegehrenVerarbeitungResponse>";
        return new RuleUtils().isAltesBegehrenValide(new ByteArrayInputStream(content.getBytes(UTF_8)), null,
                RuleUtils.class.getClassLoader());
    }

    @Test
    public void altesBegehrenValidAgainstOldSchemaSet() throws Exception {
        // A KG Begehren holding a KG Antrag is expected to be found and to be valid.
        AltesBegehren begehren = altesBegehren(
                "<Begehren xmlns='urn:fdb:begehren:kg'><Antrag xmlns='urn:fdb:antrag:kg'><FN>123456a</FN></Antrag></Begehren>");
        assertTrue(begehren.isAlteVersionVorhanden());
        assertTrue(begehren.isAlteVersionvalide());
    }

    @Test
    public void altesBegehrenNotAllowedThrows() {
        // A GmbH Antrag inside a KG Begehren is expected to throw SAXException, not to return a
        // result with alteVersionvalide set to false.
        assertThrows(SAXException.class, () -> altesBegehren(
                "<Begehren xmlns='urn:fdb:begehren:kg'><Antrag xmlns='urn:fdb:antrag:gmbh'><FN>123456a</FN></Antrag></Begehren>"));
    }
}
