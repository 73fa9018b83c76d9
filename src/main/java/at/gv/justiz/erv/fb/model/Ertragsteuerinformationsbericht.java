package at.gv.justiz.erv.fb.model;

/**
 * Diese Klasse steht für den Ertragsteuerinformationsbericht des Dokuments; dieses Modul liest keine Felder daraus.
 */
public class Ertragsteuerinformationsbericht {
}
