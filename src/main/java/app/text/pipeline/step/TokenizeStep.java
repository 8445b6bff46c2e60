/*
 * Tokenizing step. Every match of the configured regex becomes a token, tokens in the skip list
 * are dropped, and the remaining tokens are joined with single spaces. The config needs op
 * "tokenize", name, regex and skip.
 */
package app.text.pipeline.step;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class TokenizeStep extends Step {
    public String regex;
    public Pattern pattern;
    public Map<String, Boolean> skipWords;

    public TokenizeStep(JSONObject m) throws Exception {
        String opm = "tokenize";
        String opk = m.getString("op");
        if (!opm.equals(opk)) {
            throw new Exception("mismatch op my " + opm + " != given " + m.getString("op"));
        }
        String name = m.getString("name");

        regex = m.getString("regex");
        pattern = Pattern.compile(regex);

        JSONArray stopWordList = m.getJSONArray("skip");
        // Used only as a set; the Boolean values are never read.
        skipWords = new HashMap<>();
        for (int i = 0; i < stopWordList.length(); i++) {
            String word = stopWordList.getString(i);
            skipWords.put(word, true);
        }
    }

    @Override
    public String apply(String raw) {
        Matcher matcher = pattern.matcher(raw);
        ArrayList<String> tokens = new ArrayList<>();
        while (matcher.find()) {
            String t = matcher.group();
            tokens.add(t);
        }
        StringBuilder builder = new StringBuilder();
        String delim = "";
        for (String t : tokens) {
            // Skip matching is exact and case-sensitive. With regex \w+ and skip ["the"], "The
            // cat, the hat" yields "The cat hat". If every token is skipped, the result is the
            // empty string.
            if (skipWords.containsKey(t)) {
                continue;
            }
            // delim stays empty until the first kept token, so the output has no leading space.
            builder.append(delim).append(t);
            delim = " ";
        }
        return builder.toString();
    }
}
