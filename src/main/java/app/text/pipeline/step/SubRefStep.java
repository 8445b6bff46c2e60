/*
 * Regex substitution step whose replacement can reference capture groups. The config needs op
 * "sub_ref", name, regex, repl_python and repl_java, and only repl_java is applied.
 */
package app.text.pipeline.step;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class SubRefStep extends Step {
    public String regex;
    public String replacement;
    public Pattern pattern;

    public SubRefStep(JSONObject m) throws Exception {
        String opm = "sub_ref";
        String opk = m.getString("op");
        if (!opm.equals(opk)) {
            throw new Exception("mismatch op my " + opm + " != given " + m.getString("op"));
        }
        String name = m.getString("name");
        regex = m.getString("regex");
        String r = m.getString("repl_python");
        replacement = m.getString("repl_java");

        pattern = Pattern.compile(regex);
    }

    @Override
    public String apply(String raw) {
        // Uses Java replacement syntax: regex (\d+) with repl_java <$1> turns a12 into a<12>.
        return pattern.matcher(raw).replaceAll(replacement);
    }
}
