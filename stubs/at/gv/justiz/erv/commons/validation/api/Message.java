// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/** A submitted message: the payload part and the attachment parts. */
public class Message {

    private final List<Part> parts;

    public Message(List<Part> parts) {
        this.parts = parts;
    }

    public List<Part> getParts() {
        return parts;
    }
}
