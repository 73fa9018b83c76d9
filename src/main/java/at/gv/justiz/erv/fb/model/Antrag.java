/*
 * Holds one application as its filer (Einschreiter) and its application data (Antragsdaten), set
 * and read through plain accessors with no checks, so either part stays null until it is set.
 */
package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse enthält den Antrag: Einschreiter und Antragsdaten.
 */
public class Antrag {

    private Einschreiter einschreiter;
    private Antragsdaten antragsdaten;

    public Einschreiter getEinschreiter() {
        return einschreiter;
    }

    public void setEinschreiter(Einschreiter einschreiter) {
        this.einschreiter = einschreiter;
    }

    public Antragsdaten getAntragsdaten() {
        return antragsdaten;
    }

    public void setAntragsdaten(Antragsdaten antragsdaten) {
        this.antragsdaten = antragsdaten;
    }
}
