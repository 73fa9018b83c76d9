/*
 * Holds the data of one document attachment as a mutable bean whose getters and setters store and
 * return fields directly, with no validation or copying. Every String field starts non-null,
 * mostly as "" and anhangReihung as "0", so unset strings read as text rather than null; the
 * lists, the stream, the byte array, the nested report objects and the attachment type start as
 * null. The attachment type can be set from the local AnhangArt or from the ervwertebereich v3_0
 * AnhangArt, which is mapped by constant name. getDateiendung combines that type with the ERVBox
 * file name or the archive content type to derive a lowercase file extension, and toString renders
 * every field.
 */
package at.gv.justiz.erv.fb.model;

import at.gv.brz.bjuha.fbutil.pub.StringUtil;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Diese Klasse enthält die Dokumentendaten.
 */
public class Dokument {

    /**
     * Constant names must match the value() strings of the ervwertebereich v3_0 AnhangArt, because
     * the second setAnhangArtEnum overload maps through Enum.valueOf. getDateiendung branches on
     * ERVBOX, JUSTIZARCHIVREFERVBOX, ARCHIVREFERENZ, DOKUMENT, JUSTIZARCHIVREF and XMLDOKUMENT;
     * PAYLOAD, JUSTIZPAYLOAD, JUSTIZ, JUSTIZVISUALISIERUNGREF and ZUSATZINFO get the "pdf"
     * default.
     */
    public enum AnhangArt {
        ARCHIVREFERENZ, JUSTIZARCHIVREF, PAYLOAD, XMLDOKUMENT, JUSTIZPAYLOAD, JUSTIZ, JUSTIZVISUALISIERUNGREF, ZUSATZINFO, DOKUMENT, ERVBOX, JUSTIZARCHIVREFERVBOX
    }

    private int dokTyp;
    private String dokDate = "";
    private String bemerkung = "";
    private String extArchiv = "";
    private String extArchivId = "";
    private String extArchivPruefzeichen = "";
    /**
     * Starts null; getDateiendung calls equals on it, so it must be set before that method is
     * used.
     */
    private Dokument.AnhangArt anhangArtEnum;
    /**
     * Stored by reference; nothing in this class reads or closes it, and toString prints only the
     * stream object's own string form, not its content.
     */
    private InputStream pdfStream = null;
    /**
     * Stored by reference; toString lists it byte by byte via Arrays.toString, or prints "null"
     * when unset.
     */
    private byte[] metaDaten = null;
    /**
     * Starts as a boxed zero rather than null, so getUrkid returns a value even when never set.
     */
    private Integer urkid = new Integer(0);
    private String contentType = "";
    /**
     * Read only by getDateiendung for JUSTIZARCHIVREF attachments, where it is translated into an
     * extension.
     */
    private String contentTypeJustizArchiv = "";
    /**
     * Null until set; getUnterzeichnende then returns null rather than an empty list.
     */
    private List<Unterzeichnender> unterzeichnende = null;
    private int dokumentnr = 0;
    private String bilanzStichtag = "";
    private String groessenKlasse = "";
    private String artDerEinreichung = "";
    private String vonOeffentlichemInteresse = "";
    /**
     * The three nested report objects start null and are only passed through by their accessors
     * and toString.
     */
    private Ertragsteuerinformationsbericht ertragsteuerinformationsbericht;
    private Jahresabschlussdaten jahresabschlussdaten;
    private Konzerndaten konzerndaten;
    private String bestaetigungUebereinstimmungOriginal = "";
    /**
     * Null until set, like unterzeichnende.
     */
    private List<StatistischeAngaben> statistischeAngaben = null;
    private String beteiligungOderInvestment = "";
    /**
     * Boxed and therefore null when unset, unlike dokTyp, dokumentnr and groesse, which default to
     * 0, and urkid, which defaults to a boxed 0.
     */
    private Integer seiten;
    private long groesse;
    private String original_dokid = "";
    private String original_dok_signed = "";
    private String anhangMetadatenERVBoxTransferXml = "";
    private String anhangIdArchivreferenz = "";
    private String anhangIdPdf = "";
    private String anhangIdMetadaten = "";
    /**
     * Kept as a string and defaults to "0" rather than "".
     */
    private String anhangReihung = "0";

    private String ervboxTransferID = "";
    private String ervboxBemerkung = "";
    /**
     * Sole source of the extension for ERVBOX and JUSTIZARCHIVREFERVBOX attachments in
     * getDateiendung.
     */
    private String ervBoxDateiname = "";


    public String getBilanzStichtag() {
        return bilanzStichtag;
    }

    public void setBilanzStichtag(String bilanzStichtag) {
        this.bilanzStichtag = bilanzStichtag;
    }

    public String getDokDate() {
        return dokDate;
    }

    public void setDokDate(String dokDate) {
        this.dokDate = dokDate;
    }

    public int getDokTyp() {
        return dokTyp;
    }

    public void setDokTyp(int dokTyp) {
        this.dokTyp = dokTyp;
    }

    public String getBemerkung() {
        return bemerkung;
    }

    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    public String getExtArchiv() {
        return extArchiv;
    }

    public void setExtArchiv(String extArchiv) {
        this.extArchiv = extArchiv;
    }

    public String getExtArchivId() {
        return extArchivId;
    }

    public void setExtArchivId(String extArchivId) {
        this.extArchivId = extArchivId;
    }

    public String getExtArchivPruefzeichen() {
        return extArchivPruefzeichen;
    }

    public void setExtArchivPruefzeichen(String extArchivPruefzeichen) {
        this.extArchivPruefzeichen = extArchivPruefzeichen;
    }

    public Dokument.AnhangArt getAnhangArtEnum() {
        return anhangArtEnum;
    }

    public void setAnhangArtEnum(Dokument.AnhangArt anhangArtEnum) {
        this.anhangArtEnum = anhangArtEnum;
    }

    /**
     * Looks up the local constant whose name equals the incoming value() string; a null argument
     * or a value with no local constant of that name throws, and the field keeps its previous
     * value.
     */
    public void setAnhangArtEnum(at.gv.justiz.erv.ervwertebereich.v3_0.AnhangArt anhangArtEnum) {
        this.anhangArtEnum = Dokument.AnhangArt.valueOf(anhangArtEnum.value());
    }

    public InputStream getPdfStream() {
        return pdfStream;
    }

    public void setPdfStream(InputStream pdfStream) {
        this.pdfStream = pdfStream;
    }

    public Integer getUrkid() {
        return urkid;
    }

    public void setUrkid(Integer urkid) {
        this.urkid = urkid;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<Unterzeichnender> getUnterzeichnende() {
        return unterzeichnende;
    }

    public void setUnterzeichnende(List<Unterzeichnender> unterzeichnende) {
        this.unterzeichnende = unterzeichnende;
    }

    public int getDokumentnr() {
        return dokumentnr;
    }

    public void setDokumentnr(int dokumentnr) {
        this.dokumentnr = dokumentnr;
    }

    public String getGroessenKlasse() {
        return groessenKlasse;
    }

    public void setGroessenKlasse(String groessenKlasse) {
        this.groessenKlasse = groessenKlasse;
    }

    public String getArtDerEinreichung() {
        return artDerEinreichung;
    }

    public void setArtDerEinreichung(String artDerEinreichung) {
        this.artDerEinreichung = artDerEinreichung;
    }

    public String getAnhangIdArchivreferenz() {
        return anhangIdArchivreferenz;
    }

    public void setAnhangIdArchivreferenz(String anhangIdArchivreferenz) {
        this.anhangIdArchivreferenz = anhangIdArchivreferenz;
    }

    public String getAnhangIdPdf() {
        return anhangIdPdf;
    }

    public void setAnhangIdPdf(String anhangIdPdf) {
        this.anhangIdPdf = anhangIdPdf;
    }

    public String getAnhangIdMetadaten() {
        return anhangIdMetadaten;
    }

    public void setAnhangIdMetadaten(String anhangIdMetadaten) {
        this.anhangIdMetadaten = anhangIdMetadaten;
    }

    public byte[] getMetaDaten() {
        return metaDaten;
    }

    public void setMetaDaten(byte[] metaDaten) {
        this.metaDaten = metaDaten;
    }

    public String getAnhangReihung() {
        return anhangReihung;
    }

    public void setAnhangReihung(String anhangReihung) {
        this.anhangReihung = anhangReihung;
    }

    public String getContentTypeJustizArchiv() {
        return contentTypeJustizArchiv;
    }

    public void setContentTypeJustizArchiv(String contentTypeJustizArchiv) {
        this.contentTypeJustizArchiv = contentTypeJustizArchiv;
    }

    public Integer getSeiten() {
        return seiten;
    }

    public void setSeiten(Integer seiten) {
        this.seiten = seiten;
    }

    public long getGroesse() {
        return groesse;
    }

    public void setGroesse(long groesse) {
        this.groesse = groesse;
    }

    public String getOriginal_dokid() {
        return original_dokid;
    }

    public void setOriginal_dokid(String original_dokid) {
        this.original_dokid = original_dokid;
    }

    public String getOriginal_dok_signed() {
        return original_dok_signed;
    }

    public void setOriginal_dok_signed(String original_dok_signed) {
        this.original_dok_signed = original_dok_signed;
    }

    public String getAnhangMetadatenERVBoxTransferXml() {
        return anhangMetadatenERVBoxTransferXml;
    }

    public void setAnhangMetadatenERVBoxTransferXml(String anhangMetadatenERVBoxTransferXml) {
        this.anhangMetadatenERVBoxTransferXml = anhangMetadatenERVBoxTransferXml;
    }

    public String getErvboxTransferID() {
        return ervboxTransferID;
    }

    public void setErvboxTransferID(String ervboxTransferID) {
        this.ervboxTransferID = ervboxTransferID;
    }

    public String getErvboxBemerkung() {
        return ervboxBemerkung;
    }

    public void setErvboxBemerkung(String ervboxBemerkung) {
        this.ervboxBemerkung = ervboxBemerkung;
    }

    public String getErvBoxDateiname() {
        return ervBoxDateiname;
    }

    public void setErvBoxDateiname(String ervBoxDateiname) {
        this.ervBoxDateiname = ervBoxDateiname;
    }

    /**
     * Ermittelt die Dateiendung des Anhangs aus der Anhangart, dem Content-Type des Justizarchivs
     * oder dem ERVBox-Dateinamen.
     * @return Dateiendung, lowercase
     */
    public String getDateiendung() {
        // Stays in effect for ARCHIVREFERENZ, DOKUMENT, any type without its own branch, and
        // JUSTIZARCHIVREF when no content type is usable.
        String dateiendung = "pdf";
        // ERVBox types take the extension only from the file name and never fall back to "pdf".
        if (getAnhangArtEnum().equals(Dokument.AnhangArt.ERVBOX) || getAnhangArtEnum().equals(Dokument.AnhangArt.JUSTIZARCHIVREFERVBOX)) {
            if (StringUtil.isGoodString(ervBoxDateiname) && ervBoxDateiname.contains(".")) {
                // Takes everything after the last dot, so "bilanz.2025.pdf" gives "pdf", and a
                // name ending in a dot such as "bilanz." gives "".
                dateiendung = ervBoxDateiname.substring(ervBoxDateiname.lastIndexOf(".") + 1, ervBoxDateiname.length());
            } else {
                // A name without a dot, such as "bilanz", or one StringUtil.isGoodString rejects
                // yields "", not "pdf".
                dateiendung = "";
            }
        } else if (getAnhangArtEnum().equals(Dokument.AnhangArt.ARCHIVREFERENZ) || getAnhangArtEnum().equals(Dokument.AnhangArt.DOKUMENT)) {
            dateiendung = "pdf";
        } else if (getAnhangArtEnum().equals(Dokument.AnhangArt.JUSTIZARCHIVREF)) {
            // If the archive content type is rejected, this branch changes nothing and the "pdf"
            // default stands.
            if (StringUtil.isGoodString(getContentTypeJustizArchiv())) {
                String versucheZuUebersetzen =  StringUtil.uebersetzeContentTypeZUDateiendung(getContentTypeJustizArchiv());
                // An empty translation falls back to "pdf"; any other result is used as returned
                // and lowercased below.
                dateiendung = !"".equals(versucheZuUebersetzen) ? versucheZuUebersetzen:"pdf";
            }
        } else if (getAnhangArtEnum().equals(Dokument.AnhangArt.XMLDOKUMENT)) {
            // XMLDOKUMENT ignores both the content type and the file name.
            dateiendung = "xml";
        }

        // Lowercasing covers every branch, so an ERVBox name "Bilanz.PDF" yields "pdf".
        return dateiendung.toLowerCase();
    }

    public String getVonOeffentlichemInteresse() {
        return vonOeffentlichemInteresse;
    }

    public void setVonOeffentlichemInteresse(String vonOeffentlichemInteresse) {
        this.vonOeffentlichemInteresse = vonOeffentlichemInteresse;
    }

    public Ertragsteuerinformationsbericht getErtragsteuerinformationsbericht() {
        return ertragsteuerinformationsbericht;
    }

    public void setErtragsteuerinformationsbericht(Ertragsteuerinformationsbericht ertragsteuerinformationsbericht) {
        this.ertragsteuerinformationsbericht = ertragsteuerinformationsbericht;
    }

    public Jahresabschlussdaten getJahresabschlussdaten() {
        return jahresabschlussdaten;
    }

    public void setJahresabschlussdaten(Jahresabschlussdaten jahresabschlussdaten) {
        this.jahresabschlussdaten = jahresabschlussdaten;
    }

    public Konzerndaten getKonzerndaten() {
        return konzerndaten;
    }

    public void setKonzerndaten(Konzerndaten konzerndaten) {
        this.konzerndaten = konzerndaten;
    }

    public String getBestaetigungUebereinstimmungOriginal() {
        return bestaetigungUebereinstimmungOriginal;
    }

    public void setBestaetigungUebereinstimmungOriginal(String bestaetigungUebereinstimmungOriginal) {
        this.bestaetigungUebereinstimmungOriginal = bestaetigungUebereinstimmungOriginal;
    }

    public List<StatistischeAngaben> getStatistischeAngaben() {
        return statistischeAngaben;
    }

    public void setStatistischeAngaben(List<StatistischeAngaben> statistischeAngaben) {
        this.statistischeAngaben = statistischeAngaben;
    }

    public String getBeteiligungOderInvestment() {
        return beteiligungOderInvestment;
    }

    public void setBeteiligungOderInvestment(String beteiligungOderInvestment) {
        this.beteiligungOderInvestment = beteiligungOderInvestment;
    }

    @Override
    public String toString() {
        // Lists all fields in declaration order; nested objects and lists use their own toString,
        // and a null list or nested object prints as null.
        return "Dokument{" +
                "dokTyp=" + dokTyp +
                ", dokDate='" + dokDate + '\'' +
                ", bemerkung='" + bemerkung + '\'' +
                ", extArchiv='" + extArchiv + '\'' +
                ", extArchivId='" + extArchivId + '\'' +
                ", extArchivPruefzeichen='" + extArchivPruefzeichen + '\'' +
                ", anhangArtEnum=" + anhangArtEnum +
                ", pdfStream=" + pdfStream +
                ", metaDaten=" + Arrays.toString(metaDaten) +
                ", urkid=" + urkid +
                ", contentType='" + contentType + '\'' +
                ", contentTypeJustizArchiv='" + contentTypeJustizArchiv + '\'' +
                ", unterzeichnende=" + unterzeichnende +
                ", dokumentnr=" + dokumentnr +
                ", bilanzStichtag='" + bilanzStichtag + '\'' +
                ", groessenKlasse='" + groessenKlasse + '\'' +
                ", artDerEinreichung='" + artDerEinreichung + '\'' +
                ", vonOeffentlichemInteresse='" + vonOeffentlichemInteresse + '\'' +
                ", ertragsteuerinformationsbericht=" + ertragsteuerinformationsbericht +
                ", jahresabschlussdaten=" + jahresabschlussdaten +
                ", konzerndaten=" + konzerndaten +
                ", bestaetigungUebereinstimmungOriginal='" + bestaetigungUebereinstimmungOriginal + '\'' +
                ", statistischeAngaben=" + statistischeAngaben +
                ", beteiligungOderInvestment='" + beteiligungOderInvestment + '\'' +
                ", seiten=" + seiten +
                ", groesse=" + groesse +
                ", original_dokid='" + original_dokid + '\'' +
                ", original_dok_signed='" + original_dok_signed + '\'' +
                ", anhangMetadatenERVBoxTransferXml='" + anhangMetadatenERVBoxTransferXml + '\'' +
                ", anhangIdArchivreferenz='" + anhangIdArchivreferenz + '\'' +
                ", anhangIdPdf='" + anhangIdPdf + '\'' +
                ", anhangIdMetadaten='" + anhangIdMetadaten + '\'' +
                ", anhangReihung='" + anhangReihung + '\'' +
                ", ervboxTransferID='" + ervboxTransferID + '\'' +
                ", ervboxBemerkung='" + ervboxBemerkung + '\'' +
                ", ervBoxDateiname='" + ervBoxDateiname + '\'' +
                '}';
    }
}
