/*
 * Naive Bayes-style spam scoring. The constructor reads a JSON model holding a feature pipeline,
 * two log priors and two per-feature log-probability arrays, and classifySpam turns a message into
 * an int count vector through FVBuilder before scoring it. predictProba adds each class's prior to
 * the dot product of the vector with that class's log probabilities, exponentiates both, and
 * divides by their sum so the pair adds to one. Two StopWatch fields time feature extraction and
 * scoring separately across calls, and printRunStats reads their stats.
 */
package com.taltarix.kytesdk.extras;

import android.util.Pair;

import com.taltarix.kytesdk.utils.StopWatch;
import com.taltarix.kytesdk.utils.TestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpamHamClassifier {
    public double priorHam;
    public double priorSpam;
    /**
     * Indexed in step with the feature vector: predict reads one entry per vector element, so this
     * must be at least as long as any vector FVBuilder produces.
     */
    public double[] hamLogProbs;
    public double[] spamLogProbs;
    public FVBuilder featureBuilder;

    public StopWatch featureWatch = new StopWatch();
    public StopWatch predictWatch = new StopWatch();

    /**
     * Throws JSONException if any key read here is absent or a listed value is not numeric.
     */
    public SpamHamClassifier(JSONObject model) throws JSONException {
        JSONArray features = model.getJSONArray("features");
        JSONArray pipelineConfig = model.getJSONArray("pipeline_config");
        featureBuilder = new FVBuilder(features, pipelineConfig);

        priorHam = model.getDouble("prior-h");
        priorSpam = model.getDouble("prior-s");

        JSONArray featuresH = model.getJSONArray("features-h");
        hamLogProbs = new double[featuresH.length()];
        for (int i = 0; i < featuresH.length(); i++) {
            double val = featuresH.getDouble(i);
            hamLogProbs[i] = val;
        }

        JSONArray featuresS = model.getJSONArray("features-s");
        spamLogProbs = new double[featuresS.length()];
        for (int i = 0; i < featuresS.length(); i++) {
            double val = featuresS.getDouble(i);
            spamLogProbs[i] = val;
        }

        int numFeatures = spamLogProbs.length;
    }

    public static void dummyTest() {
        Map<String, Object> model = new HashMap<>();

        // This is for P(class) = 0.33 / 0.66
        model.put("prior-h", -1.09861229);
        model.put("prior-s", -0.40546511);

        model.put("features-h", new double[] {-1.79175947, -1.79175947, -1.09861229, -1.09861229});
        model.put("features-s", new double[] {-1.60943791, -0.69314718, -2.30258509, -1.60943791});
    }

    public static void test() {
        String modelFilePath = "/sdcard/m.json";
        try {
            String jsonStr = TestUtils.readTextFile(modelFilePath);
            JSONObject model = new JSONObject(jsonStr);
            SpamHamClassifier classifier = new SpamHamClassifier(model);

            String msg =  "Call 121. Get NewsOrSomething for just 123.44 INR. This is sparta." +
                    " http://localhost:8000/abc is here";

            double result = classifier.classifySpam(msg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the spam posterior, the second element of predictProba, and also bumps the shared
     * DebugPerf message counter. Each stage is wrapped in start/pause, so the watches accumulate
     * time across messages.
     */
    public double classifySpam(String input) throws JSONException{
        DebugPerf.numMessageClassified++;

        featureWatch.start();
        int[] featureVector = featureBuilder.genFeatureVector(input);
        featureWatch.pause();

        predictWatch.start();
        Pair<Double, Double> score = predictProba(featureVector);
        predictWatch.pause();

        return score.second;
    }

    /**
     * Returns exp(p + sum of x[i]*logProbs[i]), the unnormalised class likelihood. Example: x =
     * {1, 0, 2}, logProbs = {-1, -2, -0.5}, p = -1 gives logp = -1 - 1 - 1 = -3 and exp(-3) ≈
     * 0.0498.
     */
    public double predict(int[] x, double p, double[] logProbs) {
        double logp = p;
        for (int i = 0; i < x.length; i++) {
            logp += x[i] * logProbs[i];
        }
        return Math.exp(logp);
    }

    public Pair<Double, Double> predictLogProba(int[] x) {
        Pair<Double, Double> result = predictProba(x);
        // Logs of the normalised probabilities; a probability of exactly zero yields negative
        // infinity.
        return new Pair<Double, Double>(Math.log(result.first), Math.log(result.second));
    }

    public Pair<Double, Double> predictProba(int[] x) {
        double phx = predict(x, priorHam, hamLogProbs);
        double pshx = predict(x, priorSpam, spamLogProbs);
        // Normalising by the sum turns the two joint likelihoods into posteriors; if both
        // exponentials underflow to zero, norm is zero and both results become NaN.
        double norm = phx + pshx;
        Double pHamGivenFeatures = phx / norm;
        Double pSpamGivenFeatures = pshx / norm;
        return new Pair<Double, Double>(pHamGivenFeatures, pSpamGivenFeatures);
    }

    public void printRunStats() {
        featureWatch.getStats();
        predictWatch.getStats();

    }
}
