package at.gv.justiz.erv.fb.validierung.util;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.fb.model.Dokument;

/**
 * Hilfsmethoden fuer Anhaenge aus ERV-Box-Nachrichten.
 */
public class ERVBoxUtil
{
    /**
     * True for the ERV-Box kinds, the same two that Dokument.getDateiendung treats as ERV-Box.
     */
    public static boolean isDokumentAusERVBoxMessage(Part part, Dokument dokument)
    {
        // The part is not read; only the kind of the Dokument decides, so every part gets the same
        // answer.
        return dokument.getAnhangArtEnum() == Dokument.AnhangArt.ERVBOX
                || dokument.getAnhangArtEnum() == Dokument.AnhangArt.JUSTIZARCHIVREFERVBOX;
    }
}
