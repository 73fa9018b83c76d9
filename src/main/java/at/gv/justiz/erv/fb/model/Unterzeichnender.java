package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse steht für einen Unterzeichnenden des Dokuments; dieses Modul liest keine Felder daraus.
 */
public class Unterzeichnender {
}
