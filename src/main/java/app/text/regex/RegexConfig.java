/*
 * Holds one compiled regex read from JSON after a version 1 check; an invalid expression throws
 * PatternSyntaxException during construction.
 */
package app.text.regex;

import java.util.regex.Pattern;

import app.util2.Stopwatch;

import org.json.JSONObject;

// 字符串正则配置
public class RegexConfig {
    public Stopwatch profiler = new Stopwatch("none");

    public String regex;
    public Pattern pattern;

    public RegexConfig(JSONObject fp) throws Exception {
        int k = fp.getInt("version");
        int version = 1;
        if (version != k) {
            throw new Exception("mismatch version my " + version + " != given " + k);
        }
        regex = fp.getString("regex");
        pattern = Pattern.compile(regex);
    }
}
