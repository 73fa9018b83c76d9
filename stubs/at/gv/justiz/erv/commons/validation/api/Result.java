// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

/** What one rule found: passed, or failed for an attachment. */
public class Result {

    private final String rule;
    private final String anhangId;
    private final boolean ok;

    Result(String rule, String anhangId, boolean ok) {
        this.rule = rule;
        this.anhangId = anhangId;
        this.ok = ok;
    }

    public String getRule() {
        return rule;
    }

    public String getAnhangId() {
        return anhangId;
    }

    public boolean isOk() {
        return ok;
    }
}
