/*
 * Loads an array of idf weights from JSON after checking that the version is 1, keeping them in
 * the same order as the JSON array.
 */
package app.text.idf;

import java.util.ArrayList;

import app.util2.JsonUtils;
import app.util2.Stopwatch;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdfModel {
    public Stopwatch profiler = new Stopwatch("none");
    public double[] idf;

    public IdfModel(JSONObject fp) throws Exception {
        int k = fp.getInt("version");
        int version = 1;
        if (version != k) {
            throw new Exception("mismatch version my " + version + " != given " + k);
        }
        JSONArray items = fp.getJSONArray("idf");
        ArrayList<Object> _idf = (ArrayList) JsonUtils.toList(items);
        idf = new double[_idf.size()];
        for (int i = 0; i < _idf.size(); i++) {
            // Each list element must be a Double, or this cast throws ClassCastException.
            idf[i] = (Double) _idf.get(i);
        }
    }
}
