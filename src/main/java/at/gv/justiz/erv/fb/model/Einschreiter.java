/*
 * Holds the data of one Einschreiter as a mutable bean whose getters and setters store and return
 * fields directly, with no validation. It carries an identifying code with its kind and reference,
 * bank details, name, titles, birth date, address and contact data, bPk values with a BPKDaten
 * object, and a set of jurper_ fields. Only code, bezug and kundendaten start as empty strings;
 * every other field is null until set. getBIC/setBIC and getBic/setBic share one field, as do the
 * two IBAN pairs, so a value set through either spelling is read back through both. toString
 * renders every field, the street lines through Arrays.toString.
 */
package at.gv.justiz.erv.fb.model;

import java.util.Arrays;

/**
 * Diese Klasse enthält die Daten zum Einschreiter.
 */

public class Einschreiter {

    /**
     * Starts as "", as do bezug and kundendaten, so these three never read as null unless a caller
     * sets null.
     */
    private String code = "";
    /**
     * Null until set, unlike code.
     */
    private String codeArt;
    private String bezug = "";
    private String kundendaten = "";
    /**
     * Backs both getBIC/setBIC and getBic/setBic.
     */
    private String bic;
    /**
     * Backs both getIBAN/setIBAN and getIban/setIban.
     */
    private String iban;
    private String vorname;
    private String nachname;
    private String titelVor;
    private String titelNach;
    private String geburtsdatum;
    private String plz;
    /**
     * An array of street lines, stored and returned by reference, so changes to the returned array
     * affect this object.
     */
    private String[] strasse;
    private String ort;
    private String land;
    private String formularBezeichnung;
    private String telefon;
    private String mail;
    private String bPkBereich;
    private String bPkverschluesselt;
    private String bPkNummer;
    /**
     * Nested object kept alongside the separate bPk string fields; the accessors keep no link
     * between them.
     */
    private BPKDaten bpkDaten;
    private String jurper_bezeichnung;
    private String jurper_ordnungsbegriff_wert;
    private String jurper_ordnungbegriff_begriff;
    private String jurper_anschriftcode;
    private String jurper_vertretungsInformation;

    public String getBezug() {
        return bezug;
    }

    public void setBezug(String bezug) {
        this.bezug = bezug;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKundendaten() {
        return kundendaten;
    }

    public void setKundendaten(String kundendaten) {
        this.kundendaten = kundendaten;
    }

    /**
     * Reads the same field as getBic; a value set through setBic appears here too.
     */
    public String getBIC() {
        return bic;
    }

    /**
     * Overwrites the value set through setBic, since both write the bic field.
     */
    public void setBIC(String bic) {
        this.bic = bic;
    }

    /**
     * Reads the same field as getIban.
     */
    public String getIBAN() {
        return iban;
    }

    /**
     * Overwrites the value set through setIban, since both write the iban field.
     */
    public void setIBAN(String iban) {
        this.iban = iban;
    }

    public String getCodeArt() {
        return codeArt;
    }

    public void setCodeArt(String codeArt) {
        this.codeArt = codeArt;
    }

    /**
     * Duplicate accessor for the bic field; either spelling may be used.
     */
    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    /**
     * Duplicate accessor for the iban field; either spelling may be used.
     */
    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getVorname() {
        return vorname;
    }

    public void setVorname(String vorname) {
        this.vorname = vorname;
    }

    public String getNachname() {
        return nachname;
    }

    public void setNachname(String nachname) {
        this.nachname = nachname;
    }

    public String getTitelVor() {
        return titelVor;
    }

    public void setTitelVor(String titelVor) {
        this.titelVor = titelVor;
    }

    public String getTitelNach() {
        return titelNach;
    }

    public void setTitelNach(String titelNach) {
        this.titelNach = titelNach;
    }


    public String getPlz() {
        return plz;
    }

    public void setPlz(String plz) {
        this.plz = plz;
    }

    /**
     * Returns the stored array itself, or null when it was never set.
     */
    public String[] getStrasse() {
        return strasse;
    }

    public void setStrasse(String[] strasse) {
        this.strasse = strasse;
    }

    public String getOrt() {
        return ort;
    }

    public void setOrt(String ort) {
        this.ort = ort;
    }

    public String getLand() {
        return land;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public String getFormularBezeichnung() {
        return formularBezeichnung;
    }

    public void setFormularBezeichnung(String formularBezeichnung) {
        this.formularBezeichnung = formularBezeichnung;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getGeburtsdatum() {
        return geburtsdatum;
    }

    public void setGeburtsdatum(String geburtsdatum) {
        this.geburtsdatum = geburtsdatum;
    }

    /**
     * The lowercase b after get follows the field name bPkBereich as written, and the same holds
     * for the other two bPk accessor pairs.
     */
    public String getbPkBereich() {
        return bPkBereich;
    }

    public void setbPkBereich(String bPkBereich) {
        this.bPkBereich = bPkBereich;
    }

    public String getbPkverschluesselt() {
        return bPkverschluesselt;
    }

    public void setbPkverschluesselt(String bPkverschluesselt) {
        this.bPkverschluesselt = bPkverschluesselt;
    }

    public String getbPkNummer() {
        return bPkNummer;
    }

    public void setbPkNummer(String bPkNummer) {
        this.bPkNummer = bPkNummer;
    }

    /**
     * Returns the stored nested object, or null when it was never set.
     */
    public BPKDaten getBpkDaten() {
        return bpkDaten;
    }

    public void setBpkDaten(BPKDaten bpkDaten) {
        this.bpkDaten = bpkDaten;
    }

    public String getJurper_bezeichnung() {
        return jurper_bezeichnung;
    }

    public void setJurper_bezeichnung(String jurper_bezeichnung) {
        this.jurper_bezeichnung = jurper_bezeichnung;
    }

    public String getJurper_ordnungsbegriff_wert() {
        return jurper_ordnungsbegriff_wert;
    }

    public void setJurper_ordnungsbegriff_wert(String jurper_ordnungsbegriff_wert) {
        this.jurper_ordnungsbegriff_wert = jurper_ordnungsbegriff_wert;
    }

    public String getJurper_ordnungbegriff_begriff() {
        return jurper_ordnungbegriff_begriff;
    }

    public void setJurper_ordnungbegriff_begriff(String jurper_ordnungbegriff_begriff) {
        this.jurper_ordnungbegriff_begriff = jurper_ordnungbegriff_begriff;
    }

    public String getJurper_anschriftcode() {
        return jurper_anschriftcode;
    }

    public void setJurper_anschriftcode(String jurper_anschriftcode) {
        this.jurper_anschriftcode = jurper_anschriftcode;
    }

    public String getJurper_vertretungsInformation() {
        return jurper_vertretungsInformation;
    }

    public void setJurper_vertretungsInformation(String jurper_vertretungsInformation) {
        this.jurper_vertretungsInformation = jurper_vertretungsInformation;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order; unset string fields print as 'null' inside
        // quotes, a null street array prints as null, and bpkDaten uses its own toString.
        return "Einschreiter{" +
                "code='" + code + '\'' +
                ", codeArt='" + codeArt + '\'' +
                ", bezug='" + bezug + '\'' +
                ", kundendaten='" + kundendaten + '\'' +
                ", bic='" + bic + '\'' +
                ", iban='" + iban + '\'' +
                ", vorname='" + vorname + '\'' +
                ", nachname='" + nachname + '\'' +
                ", titelVor='" + titelVor + '\'' +
                ", titelNach='" + titelNach + '\'' +
                ", geburtsdatum='" + geburtsdatum + '\'' +
                ", plz='" + plz + '\'' +
                ", strasse=" + Arrays.toString(strasse) +
                ", ort='" + ort + '\'' +
                ", land='" + land + '\'' +
                ", formularBezeichnung='" + formularBezeichnung + '\'' +
                ", telefon='" + telefon + '\'' +
                ", mail='" + mail + '\'' +
                ", bPkBereich='" + bPkBereich + '\'' +
                ", bPkverschluesselt='" + bPkverschluesselt + '\'' +
                ", bPkNummer='" + bPkNummer + '\'' +
                ", bpkDaten=" + bpkDaten +
                ", jurper_bezeichnung='" + jurper_bezeichnung + '\'' +
                ", jurper_ordnungsbegriff_wert='" + jurper_ordnungsbegriff_wert + '\'' +
                ", jurper_ordnungbegriff_begriff='" + jurper_ordnungbegriff_begriff + '\'' +
                ", jurper_anschriftcode='" + jurper_anschriftcode + '\'' +
                ", jurper_vertretungsInformation='" + jurper_vertretungsInformation + '\'' +
                '}';
    }
}
