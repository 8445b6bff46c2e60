/*
 * Step that lowercases its input; its config must have op "lower" and a name key.
 */
package app.text.pipeline.step;

import org.json.JSONObject;

public class LowerStep extends Step {
    public LowerStep(JSONObject m) throws Exception {
        String opm = "lower";
        String opk = m.getString("op");
        if (!opm.equals(opk)) {
            throw new Exception("mismatch op my " + opm + " != given " + m.getString("op"));
        }
        String name = m.getString("name");
    }

    @Override
    public String apply(String raw) {
        // Uses the JVM default locale, so results can differ between locales, such as dotted and
        // dotless i in Turkish.
        return raw.toLowerCase();
    }
}
