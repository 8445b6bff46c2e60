/*
 * Compiles the regex once and replaces every match in each input with the fixed replacement, which
 * follows Java $-group syntax.
 */
package app.text.replace;

import java.util.regex.Pattern;

public class RegexReplacer {
    public String replacement;
    public Pattern pattern;

    public RegexReplacer(String regex, String replacement) {
        this.replacement = replacement;
        this.pattern = Pattern.compile(regex);
    }

    public String replace(String raw) {
        String out = pattern.matcher(raw).replaceAll(replacement);
        return out;
    }
}
