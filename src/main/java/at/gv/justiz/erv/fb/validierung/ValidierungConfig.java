package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.fb.validierung.regeln.ValidationEventHandler;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;

/**
 * Spring-Konfiguration des Moduls: findet ersteValidierung und stellt den Marshaller ervValidierungMarshaller bereit.
 */
@Configuration
@ComponentScan("at.gv.justiz.erv.fb.validierung")
public class ValidierungConfig {

	/**
	 * Binds no classes of its own: the scanned package holds no JAXB classes, which lets the
	 * context start.
	 */
	@Bean
	public Jaxb2Marshaller ervValidierungMarshaller() {
		Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
		// The scan covers the same package that @ComponentScan names.
		marshaller.setPackagesToScan("at.gv.justiz.erv.fb.validierung");
		// The handler returns false even for a warning, so JAXB stops at the first schema event.
		marshaller.setValidationEventHandler(new ValidationEventHandler());
		return marshaller;
	}

}
