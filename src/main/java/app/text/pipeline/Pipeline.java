/*
 * Builds an ordered list of string-transform steps from JSON after checking that the version is 1.
 * Each entry's "op" picks the Step subclass, whose constructor reads and rechecks its own fields.
 * The list order matches the JSON array order.
 */
package app.text.pipeline;

import java.util.ArrayList;
import java.util.List;

import app.text.pipeline.step.LowerStep;
import app.text.pipeline.step.Step;
import app.text.pipeline.step.SubRefStep;
import app.text.pipeline.step.SubStep;
import app.text.pipeline.step.TokenizeStep;
import app.util2.Stopwatch;

import org.json.JSONArray;
import org.json.JSONObject;

// 序列, 处理原始字符串
public class Pipeline {
    public Stopwatch profiler = new Stopwatch("none");

    public List<Step> steps;

    public Pipeline(JSONObject fp) throws Exception {
        int k = fp.getInt("version");
        int version = 1;
        if (version != k) {
            throw new Exception("mismatch version my " + version + " != given " + k);
        }
        steps = new ArrayList<>();
        JSONArray items = fp.getJSONArray("steps");
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            String op = it.getString("op");
            // Only sub, tokenize, sub_ref and lower are accepted; any other op aborts the whole
            // load, so no partial step list is returned.
            switch (op) {
                case "sub":
                    steps.add(new SubStep(it));
                    break;
                case "tokenize":
                    steps.add(new TokenizeStep(it));
                    break;
                case "sub_ref":
                    steps.add(new SubRefStep(it));
                    break;
                case "lower":
                    steps.add(new LowerStep(it));
                    break;
                default:
                    throw new Exception("unknown operation op");
            }
        }
    }
}
