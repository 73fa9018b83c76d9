// Stand-in for the outside validation API: only the members this module calls.
package at.gv.justiz.erv.commons.validation.api;

import java.util.Map;

/** A rule of a validation; it reads and writes the env that all rules of one run share. */
public abstract class Rule {

    private Map<String, Object> env;

    public abstract Result validate(Message message);

    void setEnv(Map<String, Object> env) {
        this.env = env;
    }

    protected Map<String, Object> env() {
        return env;
    }

    protected Result ok() {
        return new Result(getClass().getSimpleName(), null, true);
    }

    protected Result result(String anhangId) {
        return new Result(getClass().getSimpleName(), anhangId, false);
    }
}
