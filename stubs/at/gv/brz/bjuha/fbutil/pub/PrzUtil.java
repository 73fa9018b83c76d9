// Stand-in for the outside register-number utilities (fbutil): only the members this module calls.
package at.gv.brz.bjuha.fbutil.pub;

/** Company register numbers (FN): digits followed by one check letter. */
public final class PrzUtil {

    private PrzUtil() {
    }

    /** The FN without an "FN" prefix, blanks and leading zeros, e.g. "FN 012345 a" gives "12345a". */
    public static String formatFnr(String fnr) {
        return fnr.replaceAll("\\s", "").replaceFirst("^(?i)FN", "").replaceFirst("^0+", "");
    }

    /** True for the form of an FN: up to six digits, then one check letter; the letter is not computed. */
    public static boolean checkFn(String fn) {
        return fn != null && fn.matches("[0-9]{1,6}[a-zA-Z]");
    }
}
