// Stand-in for the outside string utilities (fbutil): only the members this module calls.
package at.gv.brz.bjuha.fbutil.pub;

/** String checks and conversions. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for a string that holds more than blanks. */
    public static boolean isGoodString(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** True for a non-empty string of digits only. */
    public static boolean isNumber(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /** The file extension of a known content type, else "". */
    public static String uebersetzeContentTypeZUDateiendung(String contentType) {
        switch (contentType.trim().toLowerCase()) {
            case "application/pdf":
                return "pdf";
            case "application/xml":
                return "xml";
            default:
                return "";
        }
    }
}
