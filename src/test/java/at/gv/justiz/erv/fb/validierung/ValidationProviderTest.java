/*
 * Runs ValidationProvider.validation() on a two-part message built from test resources and reduces
 * the result to rule:attachment strings, so each test compares a plain list. Most tests start from
 * payload.xml and jahresabschluss.xml, which pass every rule, and change one text fragment with
 * String.replace, either to make a single rule fail or to show a case that a rule lets pass.
 */
package at.gv.justiz.erv.fb.validierung;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.ValidationResult;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Rules 1202 to 1207 as the module's validation runs them, on the payload and accounts XML in the
 * test resources.
 */
public class ValidationProviderTest {

    /**
     * Every failure in these tests is expected to be reported against this attachment id, which
     * the payload's Dokument entry must name as AnhangIdPdf to be found.
     */
    static final String ANHANG = "jahresabschluss.xml";

    /**
     * Reads a resource from the classpath root as UTF-8. A missing resource makes
     * getResourceAsStream return null, so the call throws NullPointerException.
     */
    static String daten(String name) throws IOException {
        return new String(ValidationProviderTest.class.getResourceAsStream("/" + name).readAllBytes(), UTF_8);
    }

    /**
     * The payload always comes first with the XML type. Only the attachment's content type varies,
     * which unknownContentTypeIsReportedByEveryRule uses.
     */
    static Message message(String payload, String bilanz, String contentType) {
        return new Message(List.of(new Part(PartArt.PAYLOAD, "payload.xml", "application/xml", payload.getBytes(UTF_8)),
                new Part(PartArt.DOKUMENT, ANHANG, contentType, bilanz.getBytes(UTF_8))));
    }

    /** The failing results as rule:attachment. */
    static List<String> fehler(ValidationResult result) {
        // The list keeps the order of getResults, so assertEquals checks the order of the failing
        // rules too.
        return result.getResults().stream().map(r -> r.getRule() + ":" + r.getAnhangId()).collect(Collectors.toList());
    }

    static List<String> validate(String payload, String bilanz) {
        // Each call builds a new Validation, so no two runs share rule instances.
        return fehler(ValidationProvider.validation().validate(message(payload, bilanz, "application/xml")));
    }

    /**
     * replace changes every occurrence of von, not just the first, so a fragment must occur only
     * once in payload.xml to change a single field.
     */
    static List<String> validatePayload(String von, String nach) throws IOException {
        return validate(daten("payload.xml").replace(von, nach), daten(ANHANG));
    }

    @Test
    public void agreeingMessagePassesEveryRule() throws IOException {
        assertEquals(List.of(), validate(daten("payload.xml"), daten(ANHANG)));
    }

    @Test
    public void rule1203ReportsOtherBalanceSheetDate() throws IOException {
        assertEquals(List.of("Rule1203:" + ANHANG), validatePayload("2025-12-31", "2024-12-31"));
    }

    @Test
    public void rule1204ReportsOtherSizeClass() throws IOException {
        // The angle brackets make the pattern match element text that is exactly M. The test
        // relies on no other element holding that text.
        assertEquals(List.of("Rule1204:" + ANHANG), validatePayload(">M<", ">K<"));
    }

    @Test
    public void rule1205ReportsOtherKindOfSubmission() throws IOException {
        assertEquals(List.of("Rule1205:" + ANHANG), validatePayload(">J<", ">N<"));
    }

    @Test
    public void rule1206ReportsOtherFilerCode() throws IOException {
        assertEquals(List.of("Rule1206:" + ANHANG), validatePayload("R123456", "R654321"));
    }

    @Test
    public void rule1207ReportsOtherFn() throws IOException {
        assertEquals(List.of("Rule1207:" + ANHANG), validatePayload("123456a", "654321b"));
    }

    @Test
    public void rule1204PassesOnEinstufungAndType136WithoutSizeClass() throws IOException {
        // Size class G is expected to pass. Type 136 with an empty size class, built by replacing
        // the type 48 and the M, is expected to pass too.
        assertEquals(List.of(), validatePayload(">M<", ">G<"));
        assertEquals(List.of(), validate(daten("payload.xml").replace(">48<", ">136<").replace(">M<", "><"),
                daten(ANHANG)));
    }

    @Test
    public void rule1206PassesZCodeOnlyWithValidFnInXml() throws IOException {
        // A Z code in the payload passes only when the accounts XML carries a valid FN such as
        // 123456A as its CODE. With the original R code left in the XML, the same payload fails
        // Rule1206.
        String payload = daten("payload.xml").replace("<Code>R123456", "<Code>Z1234");
        assertEquals(List.of(), validate(payload, daten(ANHANG).replace("<CODE>R123456", "<CODE>123456A")));
        assertEquals(List.of("Rule1206:" + ANHANG), validate(payload, daten(ANHANG)));
    }

    @Test
    public void rule1207PassesFnsThatDifferOnlyInForm() throws IOException {
        // The FN prefix, blanks, a leading zero and letter case are expected not to count, so "FN
        // 0123456A" matches "123456a".
        assertEquals(List.of(), validatePayload("<FN>123456a", "<FN>FN 0123456A"));
    }

    @Test
    public void bilanzVersionSkipsRules1205And1206OnlyWhenSet() throws IOException {
        // With BILANZ_VERSION 04.00 present, Rules 1205 and 1206 are expected to be skipped.
        // Removing that element makes both fail on the same data.
        String bilanz = daten("jahresabschluss-04-00.xml");
        assertEquals(List.of(), validate(daten("payload.xml"), bilanz));
        assertEquals(List.of("Rule1205:" + ANHANG, "Rule1206:" + ANHANG),
                validate(daten("payload.xml"), bilanz.replace("<BILANZ_VERSION>04.00</BILANZ_VERSION>", "")));
    }

    @Test
    public void attachmentFromErvBoxIsSkipped() throws IOException {
        // Marking the attachment as ERVBOX is expected to make every rule skip it, even though the
        // FN in the XML now differs.
        assertEquals(List.of(), validate(daten("payload.xml").replace("XMLDOKUMENT", "ERVBOX"),
                daten(ANHANG).replace("123456a", "654321b")));
    }

    @Test
    public void rule1202PassesGroupAccountsInBothVersions() throws IOException {
        // Type 49 replaces 48, and Rule1202 must accept the accounts XML in both schema versions.
        String payload = daten("payload.xml").replace(">48<", ">49<");
        assertEquals(List.of(), validate(payload, daten(ANHANG)));
        assertEquals(List.of(), validate(payload, daten("jahresabschluss-04-00.xml")));
    }

    @Test
    public void rule1202PassesGroupAccountsValidatedConcurrently() throws Exception {
        String payload = daten("payload.xml").replace(">48<", ">49<");
        String bilanz = daten(ANHANG);
        // 100 runs on 4 threads, each with its own Validation, must all give an empty list, which
        // checks that concurrent runs do not disturb each other.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<List<String>>> laeufe = pool.invokeAll(
                Collections.nCopies(100, (Callable<List<String>>) () -> validate(payload, bilanz)));
        pool.shutdown();
        for (Future<List<String>> lauf : laeufe) {
            assertEquals(List.of(), lauf.get());
        }
    }

    @Test
    public void rule1202ReportsElementNotAllowedAndOtherVersion() throws IOException {
        String payload = daten("payload.xml").replace(">48<", ">49<");
        // An extra ANHANG element, or the version text 03.32 changed to 05.00, must each fail
        // Rule1202 alone.
        assertEquals(List.of("Rule1202:" + ANHANG),
                validate(payload, daten(ANHANG).replace("<EINREICHUNG>", "<ANHANG/><EINREICHUNG>")));
        assertEquals(List.of("Rule1202:" + ANHANG), validate(payload, daten(ANHANG).replace("03.32", "05.00")));
    }

    @Test
    public void unknownContentTypeIsReportedByEveryRule() throws IOException {
        // With text/plain, Cache finds no XML attachment, and every rule is expected to report
        // that attachment, in rule order.
        List<String> fehler = fehler(ValidationProvider.validation()
                .validate(message(daten("payload.xml"), daten(ANHANG), "text/plain")));
        assertEquals(List.of("Rule1202:" + ANHANG, "Rule1203:" + ANHANG, "Rule1204:" + ANHANG, "Rule1205:" + ANHANG,
                "Rule1206:" + ANHANG, "Rule1207:" + ANHANG), fehler);
    }
}
