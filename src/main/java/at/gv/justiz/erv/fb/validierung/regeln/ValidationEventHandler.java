/*
 * Receives JAXB validation events and logs each one at debug level with its severity and message.
 * Returning false tells JAXB to stop the current operation at the first event.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import javax.xml.bind.ValidationEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidationEventHandler implements javax.xml.bind.ValidationEventHandler
{

    private static final Logger log = LoggerFactory.getLogger(ValidationEventHandler.class);

    @Override
    public boolean handleEvent(ValidationEvent event)
    {
        log.debug(
                "Fehler beim Validieren gegen das Schema (XSD): Severity: " + event.getSeverity() + ", Error: " + event.getMessage());

        return false;
    }

}
