// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A version and its rules; each run gives all rules one fresh env and keeps the failing results. */
public class Validation {

    private final Version version;
    private final List<Rule> rules;

    public Validation(Version version, Rule... rules) {
        this.version = version;
        this.rules = Arrays.asList(rules);
    }

    public Version getVersion() {
        return version;
    }

    public ValidationResult validate(Message message) {
        Map<String, Object> env = new HashMap<>();
        List<Result> failed = new ArrayList<>();
        for (Rule rule : rules) {
            rule.setEnv(env);
            Result result = rule.validate(message);
            if (!result.isOk()) {
                failed.add(result);
            }
        }
        return new ValidationResult(failed);
    }
}
