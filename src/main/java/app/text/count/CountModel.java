/*
 * Loads a counting configuration from JSON. It checks that the version is 1 and the type is
 * "count", then keeps the binary flag, a vocabulary mapping each term to its array position, and
 * first_n. Missing keys make the org.json getters throw.
 */
package app.text.count;

import java.util.HashMap;
import java.util.Map;

import app.util2.Stopwatch;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountModel {
    public Stopwatch profiler = new Stopwatch("none");

    public boolean binary;
    public Map<String, Integer> vocabulary;

    public int firstN;

    public CountModel(JSONObject fp) throws Exception {
        int k = fp.getInt("version");
        int version = 1;
        if (version != k) {
            throw new Exception("mismatch version my " + version + " != given " + k);
        }
        String type = fp.getString("type");
        String typeE = "count";
        if (!typeE.equals(type)) {
            throw new Exception("mismatch type my " + typeE + " != given " + type);
        }
        binary = fp.getBoolean("binary");

        vocabulary = new HashMap<>();
        JSONArray vl = fp.getJSONArray("vocabulary");
        // A term listed twice keeps its last index: ["a","b","a"] maps a to 2 and b to 1.
        for (int i = 0; i < vl.length(); i++) {
            String a = vl.getString(i);
            vocabulary.put(a, i);
        }
        firstN = fp.getInt("first_n");
    }
}
