package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse steht für die Konzerndaten des Dokuments; dieses Modul liest keine Felder daraus.
 */
public class Konzerndaten {
}
