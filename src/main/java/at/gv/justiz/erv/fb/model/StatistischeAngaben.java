package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse steht für statistische Angaben des Dokuments; dieses Modul liest keine Felder daraus.
 */
public class StatistischeAngaben {
}
