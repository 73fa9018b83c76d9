/*
 * Holds the application data as five strings with plain getters and setters. Nothing here checks,
 * trims or converts a value, so any field may be null or blank.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse enthält die Antragsdaten.
 */
public class Antragsdaten {

    /**
     * RuleUtilsTest expects a Z34 filer code to count as a bank submission only when referenzIBAN
     * holds more than blanks and fn is null, so these two fields are read together.
     */
    private String referenzIBAN;
    private String fn;
    private String fr;
    private String antragscode;
    private String sitz;

    public String getReferenzIBAN() {
        return referenzIBAN;
    }

    public void setReferenzIBAN(String referenzIBAN) {
        this.referenzIBAN = referenzIBAN;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getAntragscode() {
        return antragscode;
    }

    public void setAntragscode(String antragscode) {
        this.antragscode = antragscode;
    }

    public String getSitz() {
        return sitz;
    }

    public void setSitz(String sitz) {
        this.sitz = sitz;
    }
}
