/*
 * Runs a message through the validation obtained from ValidationProvider and reports that
 * validation's version, as a Spring service named ersteValidierung.
 */
package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.commons.validation.api.ValidationException;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;
import at.gv.justiz.erv.commons.validation.api.Version;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.stereotype.Service;

@Service("ersteValidierung")
public class ErsteValidierung {

	private static final Logger log = LoggerFactory.getLogger(ErsteValidierung.class);

	@Autowired
	@Qualifier("ervValidierungMarshaller")
	private Jaxb2Marshaller ervValidierungMarshaller;

	public ValidationResult validate(Message msg) throws ValidationException {

		try {
			// A validation is fetched on each call rather than held in a field.
			Validation validation = ValidationProvider.validation();
			ValidationResult result = validation.validate(msg);
			return result;
		} catch (Throwable ex) {
			throw new ValidationException("The validation failed to run properly.", ex);
		}

	}

	/**
	 * Unlike validate, any failure here reaches the caller unwrapped.
	 */
	public static Version getVersion() {
		return ValidationProvider.validation().getVersion();
	}

}
