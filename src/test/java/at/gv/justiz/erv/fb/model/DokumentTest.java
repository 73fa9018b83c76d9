/*
 * Checks how Dokument derives a file extension from its attachment kind, and how it maps the
 * outside AnhangArt enum onto its own. Each test builds a bare Dokument through the helper with
 * only the kind set.
 */
package at.gv.justiz.erv.fb.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DokumentTest {

    private static Dokument dokument(Dokument.AnhangArt art) {
        Dokument dokument = new Dokument();
        dokument.setAnhangArtEnum(art);
        return dokument;
    }

    @Test
    public void dateiendungFromErvBoxName() {
        Dokument dokument = dokument(Dokument.AnhangArt.JUSTIZARCHIVREFERVBOX);
        // The extension is expected to be the lowercased text after the last dot of the ERV-Box
        // file name, so "Bilanz.2025.pdf" gives "pdf", and a name without a dot gives "".
        dokument.setErvBoxDateiname("Bilanz.XML");
        assertEquals("xml", dokument.getDateiendung());
        dokument.setErvBoxDateiname("Bilanz.2025.pdf");
        assertEquals("pdf", dokument.getDateiendung());
        dokument.setErvBoxDateiname("Bilanz");
        assertEquals("", dokument.getDateiendung());
    }

    @Test
    public void dateiendungFromArchiveContentType() {
        Dokument dokument = dokument(Dokument.AnhangArt.JUSTIZARCHIVREF);
        // For archive references the content type decides: application/xml gives xml, and
        // image/tiff is expected to give pdf.
        dokument.setContentTypeJustizArchiv("application/xml");
        assertEquals("xml", dokument.getDateiendung());
        dokument.setContentTypeJustizArchiv("image/tiff");
        assertEquals("pdf", dokument.getDateiendung());
    }

    @Test
    public void dateiendungOfXmlDocument() {
        assertEquals("xml", dokument(Dokument.AnhangArt.XMLDOKUMENT).getDateiendung());
    }

    @Test
    public void anhangArtOfOutsideKindMapsByName() {
        Dokument dokument = new Dokument();
        // Every value of the outside enum must map to the Dokument.AnhangArt constant whose name
        // equals that value's value().
        for (at.gv.justiz.erv.ervwertebereich.v3_0.AnhangArt art : at.gv.justiz.erv.ervwertebereich.v3_0.AnhangArt
                .values()) {
            dokument.setAnhangArtEnum(art);
            assertEquals(art.value(), dokument.getAnhangArtEnum().name());
        }
    }
}
