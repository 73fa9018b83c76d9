// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/** The failing results of one validation run; empty when every rule passed. */
public class ValidationResult {

    private final List<Result> results;

    ValidationResult(List<Result> results) {
        this.results = results;
    }

    public List<Result> getResults() {
        return results;
    }
}
