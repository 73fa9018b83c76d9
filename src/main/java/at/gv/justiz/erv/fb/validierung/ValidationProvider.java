package at.gv.justiz.erv.fb.validierung;

import at.gv.justiz.erv.commons.validation.api.Validation;
import at.gv.justiz.erv.commons.validation.api.Version;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1202;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1203;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1204;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1205;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1206;
import at.gv.justiz.erv.fb.validierung.regeln.Rule1207;

/**
 * Die Validierung dieses Moduls: ihre Version und die Regeln Rule1202 bis Rule1207.
 */
public class ValidationProvider {

	/**
	 * One Version object, shared by every Validation that validation() builds.
	 */
	private static final Version VERSION = new Version("1.0.0");

	/**
	 * A new Validation with new rule instances, so concurrent runs share no rule state.
	 */
	public static Validation validation() {
		// The rules are passed in this order; the unknown content type test expects the results of
		// all six in this same order.
		return new Validation(VERSION, new Rule1202(), new Rule1203(), new Rule1204(), new Rule1205(),
				new Rule1206(), new Rule1207());
	}

}
