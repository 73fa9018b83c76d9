// Stand-in for the outside value ranges (ervwertebereich 3.0): only the members this module calls.
package at.gv.justiz.erv.ervwertebereich.v3_0;

/** The content types of an attachment. */
public enum ContentType {

    APPLICATION_XML("application/xml"),
    APPLICATION_PDF("application/pdf");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The constant with the given value; an unknown value throws IllegalArgumentException. */
    public static ContentType fromValue(String value) {
        for (ContentType contentType : values()) {
            if (contentType.value.equals(value)) {
                return contentType;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
