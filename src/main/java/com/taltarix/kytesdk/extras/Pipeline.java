/*
 * Applies a JSON-configured sequence of text steps to one string and gathers integer counts along
 * the way. runPipeline walks the steps in order. The lower, extract, split-n-join and sub actions
 * replace the working text, so later steps see their output. The count and lte-bucket actions
 * record matches in the current text into a name-to-integer map. Regexes are compiled once per
 * distinct source string and cached, and the final text is returned with the map.
 */
package com.taltarix.kytesdk.extras;

import android.util.Pair;

import com.taltarix.kytesdk.utils.TestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pipeline {

    /**
     * Keyed by regex source; it grows with each distinct regex and is never cleared.
     */
    public Map<String, Pattern> patternCache = new ConcurrentHashMap<>();
    public JSONArray steps;

    public Pipeline(JSONArray pipelineSteps) {
        this.steps = pipelineSteps;
    }

    /**
     * Runs a pipeline loaded from a JSON file on external storage against a sample sentence. Only
     * JSONException is caught.
     */
    public static void test() {
        String json;

        try {

            json = TestUtils.readTextFile("/sdcard/pipeline.json");
            JSONArray jsonArray = new JSONArray(json);
            Pipeline p = new Pipeline(jsonArray);
            Pair r = p.runPipeline("Call 121. Get NewsOrSomething for just 123.44 INR. This is sparta.");
            String text = (String) r.first + "<==|=>" + r.second;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final Pattern getPattern(String regex) {

        // Two threads may both miss and compile the same regex; the later put just replaces it
        // with an equivalent Pattern.
        if (patternCache.containsKey(regex)) {
            return patternCache.get(regex);
        } else {
            Pattern pattern = Pattern.compile(regex);
            patternCache.put(regex, pattern);
            return pattern;
        }
    }

    public final String extractFirst(String text, JSONObject step) throws JSONException {
        // A step without "regex" throws JSONException out of runPipeline.
        String pattern = step.getString("regex");
        Pattern p = getPattern(pattern);
        Matcher m = p.matcher(text);
        // Keeps only the first match, and with no match the text passes through unchanged: \d+ on
        // "call 121 now" gives "121".
        if (m.find()) return m.group();
        return text;
    }

    public final String toLower(String text) throws JSONException {
        return text.toLowerCase();
    }

    public final String joinMatches(String text, JSONObject step) throws JSONException {
        String pattern = step.getString("regex");

        ArrayList<String> matches = new ArrayList<>();
        Pattern p = getPattern(pattern);
        Matcher m = p.matcher(text);
        while (m.find()) {
            matches.add(m.group());
        }

        // Every match gets a leading space: \d on "a1 b2" gives " 1 2". No matches give an empty
        // string, dropping all text for later steps.
        StringBuilder result = new StringBuilder();
        for (String match : matches) {
            result.append(" ").append(match);
        }
        return result.toString();
    }

    public final String replaceMatches(String text, JSONObject step) throws JSONException {
        String regex = step.getString("regex");
        String placeholder = step.getString("placeholder");
        Pattern p = getPattern(regex);
        Matcher m = p.matcher(text);
        // placeholder is a Matcher replacement string, so $1 refers to a group, and a literal $ or
        // backslash must be escaped.
        text = m.replaceAll(placeholder);
        return text;
    }

    public Pair<String, HashMap<String, Integer>> runPipeline(String text) throws JSONException {
        String action, varName, regexp;
        JSONArray buckets;
        HashMap<String, Integer> result = new HashMap<>();
        JSONObject step;
        int numSteps = steps.length();
        for (int i = 0; i < numSteps; i++) {
            step = steps.getJSONObject(i);
            action = step.getString("action");
            // An action not listed here matches no case and the step is skipped.
            switch (action) {
                case "lower":
                    text = toLower(text);
                    break;

                case "extract":
                    text = extractFirst(text, step);
                    break;

                case "split-n-join":
                    text = joinMatches(text, step);
                    break;

                case "count":
                    regexp = step.getString("regex");
                    varName = step.getString("var");
                    Pattern p = getPattern(regexp);
                    Matcher m = p.matcher(text);
                    int count = 0;
                    while (m.find()) count++;
                    // A repeated var name overwrites its earlier count.
                    result.put(varName, count);
                    break;

                case "sub":
                    text = replaceMatches(text, step);
                    break;

                case "lte-bucket":
                    regexp = step.getString("regex");
                    varName = step.getString("var");
                    buckets = step.getJSONArray("buckets");
                    p = getPattern(regexp);
                    m = p.matcher(text);
                    count = 0;
                    while (m.find()) count++;

                    result.put(varName, count);

                    // One flag per bucket: 1 when the count does not exceed the bucket limit
                    for (int j = 0; j < buckets.length(); j++) {
                        int b = buckets.getInt(j);
                        // With var "num" and buckets [0, 2], three matches store num=3, num.0=0
                        // and num.2=0, while one match stores num=1, num.0=0 and num.2=1.
                        String k = varName + "." + String.valueOf(b);
                        if (count <= b) {
                            result.put(k, 1);
                        } else {
                            result.put(k, 0);
                        }
                    }

                    break;
            }
        }

        return new Pair<>(text, result);
    }
}
