/*
 * Regex substitution step configured by op "sub", name, regex and repl. The pattern is compiled
 * once, and every match is replaced on each call.
 */
package app.text.pipeline.step;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class SubStep extends Step {
    public String regex;
    public String replacement;
    public Pattern pattern;

    public SubStep(JSONObject m) throws Exception {
        String opm = "sub";
        String opk = m.getString("op");
        if (!opm.equals(opk)) {
            throw new Exception("mismatch op my " + opm + " != given " + m.getString("op"));
        }
        String name = m.getString("name");
        regex = m.getString("regex");
        replacement = m.getString("repl");

        pattern = Pattern.compile(regex);
    }

    @Override
    public String apply(String raw) {
        // The replacement still goes through Matcher syntax, so a $ or backslash in repl is read
        // as a group reference or an escape.
        return pattern.matcher(raw).replaceAll(replacement);
    }
}
