/*
 * Turns text into an integer vector with one slot per known feature name. The constructor maps
 * each name to its position in the feature array and builds a Pipeline from the config.
 * genFeatureVector runs that pipeline, counts each whitespace-separated token of the resulting
 * text that is a known feature, then writes the pipeline's numeric variables into their matching
 * slots.
 */
package com.taltarix.kytesdk.extras;

import android.util.Pair;

import com.taltarix.kytesdk.utils.TestUtils;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FVBuilder {

    public Pipeline pipeline;
    public HashMap<String, Integer> featureIndex = new HashMap<>();

    public FVBuilder(JSONArray originalFeatures, JSONArray pipelineConfig) throws JSONException {

        int n = originalFeatures.length();
        String word;

        for (int i = 0; i < n; i++) {
            word = originalFeatures.getString(i);
            // A duplicate name keeps its last position, and the slot of its earlier position then
            // stays zero in every vector.
            featureIndex.put(word, i);
        }

        this.pipeline = new Pipeline(pipelineConfig);
    }

    /**
     * Loads features and pipeline config from a JSON file on external storage and builds one
     * vector. Any exception is printed.
     */
    public static void test() {
        JSONArray originalFeatures, pipelineConfig;
        String json;
        int[] vector;

        try {

            json = TestUtils.readTextFile("/sdcard/m.json");
            JSONObject jo = new JSONObject(json);
            originalFeatures = jo.getJSONArray("features");
            pipelineConfig = jo.getJSONArray("pipeline_config");

            String text = "Call 121. Get NewsOrSomething for just 123.44 INR. This is sparta. http://localhost:8000/abc is here";

            FVBuilder builder = new FVBuilder(originalFeatures, pipelineConfig);
            vector = builder.genFeatureVector(text);

            for (int i = 0; i < vector.length; i++) {
                int j = vector[i];
            }

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public int[] genFeatureVector(String text) throws JSONException {

        Pair p = pipeline.runPipeline(text);
        String transformedText = (String) p.first;
        HashMap<String, Integer> miniBoW = (HashMap<String, Integer>) p.second;

        // The vector length is one more than the largest stored feature index.
        int n = 0;
        for (int idx : featureIndex.values()) n = Math.max(n, idx + 1);
        int[] out = new int[n];

        for (int i = 0; i < n; i++) out[i] = 0;

        // Text with leading whitespace, such as joinMatches output, yields an empty first token,
        // which counts only if "" is a feature name.
        String[] words = transformedText.split("\\s+");

        for (String w : words) {
            if (featureIndex.containsKey(w)) {
                out[featureIndex.get(w)] += 1;
            }
        }

        Set<String> keys = miniBoW.keySet();

        int v;

        // Pipeline variables overwrite token counts rather than adding to them: if a token
        // matching a variable's name appeared twice and the pipeline stored 5 for it, the slot
        // ends at 5.
        for (String k : keys) {
            v = miniBoW.get(k);
            if (featureIndex.containsKey(k)) {
                out[featureIndex.get(k)] = v;
            }
        }

        return out;
    }
}
