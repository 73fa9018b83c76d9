// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.Collection;
import java.util.stream.Collectors;

/** Helpers for reading a message. */
public final class Messages {

    private Messages() {
    }

    /** The parts of the given kind, in message order. */
    public static Collection<Part> getPartsWithArt(Message message, PartArt art) {
        return message.getParts().stream().filter(p -> p.getArt() == art).collect(Collectors.toList());
    }
}
