/*
 * Reads a fixed probability threshold and a fallback class from JSON after requiring version 1 and
 * type "fixed-threshold". TextModel picks the label with a probability strictly above threshold,
 * or else defaultClass.
 */
package app.text.threshold;

import app.util2.Stopwatch;

import org.json.JSONObject;

public class ThresholdPredictor {

	public double threshold;
	public String defaultClass;



	public ThresholdPredictor (JSONObject json) throws Exception {
		// ^- check version
		final int version = json.getInt ("version");
		if (1 != version)
			throw new Exception ("mismatch version my 1 != given "+version);

		// ^- check type
		final String type = json.getString ("type");
		if (!"fixed-threshold".equals (type)) {
			throw new Exception ("mismatch type my "+"fixed-threshold"+" != given "+type);
		}

		// getDouble and getString throw when a key is missing, so both fields are always set on
		// success.
		threshold = json.getDouble ("threshold");
		defaultClass = json.getString ("default_class");
	} // ^^ ThresholdPredictor ()



	public Stopwatch profiler = new Stopwatch ("none");

} // ^- ThresholdPredictor
