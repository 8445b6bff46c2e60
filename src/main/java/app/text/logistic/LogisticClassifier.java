/*
 * Loads logistic regression parameters from JSON after requiring version 1 and type "logistic
 * regression". TextModel uses them to compute a sigmoid over its normalized vector.
 */
package app.text.logistic;

import java.util.ArrayList;

import app.util2.JsonUtils;
import app.util2.Stopwatch;

import org.json.JSONObject;

public class LogisticClassifier {

	public String posClass;
	public String negClass;
	public double[] coef;
	public Double intercept;



	public LogisticClassifier (JSONObject json) throws Exception {

		// ^- check version
		final int version = json.getInt ("version");
		if (1 != version)
			throw new Exception ("mismatch version my 1 != given "+version);

		// ^- check type
		final String type = json.getString ("type");
		if (!"logistic regression".equals (type)) {
			throw new Exception ("mismatch type my "+"logistic regression"+" != given "+type);
		}

		posClass = json.getString ("pos_class");
		negClass = json.getString ("neg_class");
		// Each coefficient is cast to Double, so the converted list must hold Double values. Its
		// length must cover the vocabulary size that TextModel iterates.
		final ArrayList coefs = (ArrayList) JsonUtils.toList (json.getJSONArray ("coef"));
		coef = new double [coefs.size ()];

		for (int i=0; i<coefs.size (); ++i)
			coef [i] = (Double) coefs.get (i);

		intercept = json.getDouble ("intercept");
	} // ^^ LogisticClassifier ()



	/**
	 * Started and stopped around the probability step in TextModel.predict.
	 */
	public Stopwatch profiler = new Stopwatch ("none");

} // ^- LogisticClassifier
