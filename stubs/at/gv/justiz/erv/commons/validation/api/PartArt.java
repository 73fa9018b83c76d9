// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

/** The kind of a message part: the application payload or an attached document. */
public enum PartArt {
    PAYLOAD, DOKUMENT
}
