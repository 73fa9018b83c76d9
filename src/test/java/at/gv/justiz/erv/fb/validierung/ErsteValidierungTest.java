/*
 * Runs ErsteValidierung as the Spring context builds it, checks its version string, and checks
 * that ValidationEventHandler rejects even a warning. Message building and result formatting reuse
 * the package-private helpers of ValidationProviderTest.
 */
package at.gv.justiz.erv.fb.validierung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import at.gv.justiz.erv.fb.validierung.regeln.ValidationEventHandler;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.ValidationEventImpl;

import java.util.List;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class ErsteValidierungTest {

    @Test
    public void ersteValidierungFromContextNamesFailingRuleAndAttachment() throws Exception {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ValidierungConfig.class)) {
            ErsteValidierung ersteValidierung = context.getBean("ersteValidierung", ErsteValidierung.class);
            // Only Rule1207 is expected to fail for this payload, and it is reported against the
            // accounts attachment.
            String payload = ValidationProviderTest.daten("payload-andere-fn.xml");
            String bilanz = ValidationProviderTest.daten(ValidationProviderTest.ANHANG);
            assertEquals(List.of("Rule1207:" + ValidationProviderTest.ANHANG), ValidationProviderTest.fehler(
                    ersteValidierung.validate(ValidationProviderTest.message(payload, bilanz, "application/xml"))));
        }
    }

    @Test
    public void versionOfTheValidation() {
        // Expected to equal the "1.0.0" that ValidationProvider passes to its Validation.
        assertEquals("1.0.0", ErsteValidierung.getVersion().toString());
    }

    @Test
    public void validationEventHandlerAbortsOnWarning() {
        // Returning false from handleEvent tells JAXB to stop the current operation. The test
        // expects this even for WARNING, the mildest severity.
        assertFalse(new ValidationEventHandler().handleEvent(new ValidationEventImpl(ValidationEvent.WARNING, "Warnung", null)));
    }
}
