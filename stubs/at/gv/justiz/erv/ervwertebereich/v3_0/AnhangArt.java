// Stand-in for the outside value ranges (ervwertebereich 3.0): only the members this module calls.
package at.gv.justiz.erv.ervwertebereich.v3_0;

/** The kinds of an attachment; value() gives the name. */
public enum AnhangArt {

    ARCHIVREFERENZ, JUSTIZARCHIVREF, PAYLOAD, XMLDOKUMENT, JUSTIZPAYLOAD, JUSTIZ, JUSTIZVISUALISIERUNGREF, ZUSATZINFO,
    DOKUMENT, ERVBOX, JUSTIZARCHIVREFERVBOX;

    public String value() {
        return name();
    }
}
