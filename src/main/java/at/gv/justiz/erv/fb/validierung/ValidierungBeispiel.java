/*
 * Command-line example that turns each file argument into a message part, runs the
 * ersteValidierung bean from the Spring context on the message, and prints the validation version
 * and one line per failing rule and attachment.
 */
package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Beispiel: validiert eine Nachricht aus Dateien, zuerst der Payload, dann die Anhaenge.
 * Anhang-Id ist der Dateiname, der Content-Type folgt aus der Endung (xml, pdf).
 */
public class ValidierungBeispiel {

	public static void main(String[] args) throws Exception {
		List<Part> parts = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			Path path = Path.of(args[i]);
			String name = path.getFileName().toString();
			// The content type is "application/" plus the lowercased text after the last dot, so
			// "Bilanz.XML" gives "application/xml". A name without a dot gives "application/" plus
			// the whole lowercased name, because lastIndexOf returns -1.
			String contentType = "application/" + name.substring(name.lastIndexOf('.') + 1).toLowerCase();
			// Only the first argument becomes the payload. Every later file becomes a DOKUMENT
			// part whose attachment id is its file name.
			parts.add(new Part(i == 0 ? PartArt.PAYLOAD : PartArt.DOKUMENT, name, contentType, Files.readAllBytes(path)));
		}
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ValidierungConfig.class)) {
			// The bean is found by name through the component scan in ValidierungConfig. The
			// try-with-resources block closes the context after the output is printed.
			ValidationResult result = context.getBean("ersteValidierung", ErsteValidierung.class).validate(new Message(parts));
			System.out.println("Version: " + ErsteValidierung.getVersion());
			for (Result fehler : result.getResults()) {
				System.out.println(fehler.getRule() + ": " + fehler.getAnhangId());
			}
			// Only failing rules appear in getResults, so an empty list means every rule passed.
			if (result.getResults().isEmpty()) {
				System.out.println("Keine Regel fehlgeschlagen.");
			}
		}
	}

}
