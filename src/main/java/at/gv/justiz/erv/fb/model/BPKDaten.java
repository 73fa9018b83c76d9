package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse enthält die bPK-Daten des Einschreiters.
 */
public class BPKDaten {

    /**
     * Starts as null; the setter stores the name unchanged.
     */
    private String formularBezeichnung;

    public String getFormularBezeichnung() {
        return formularBezeichnung;
    }

    public void setFormularBezeichnung(String formularBezeichnung) {
        this.formularBezeichnung = formularBezeichnung;
    }
}
