// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

/** One part of a message: its kind, attachment id, content type and content. */
public class Part {

    private final PartArt art;
    private final String anhangId;
    private final String contentType;
    private final byte[] content;

    public Part(PartArt art, String anhangId, String contentType, byte[] content) {
        this.art = art;
        this.anhangId = anhangId;
        this.contentType = contentType;
        this.content = content;
    }

    public PartArt getArt() {
        return art;
    }

    public String getAnhangId() {
        return anhangId;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
