package app.util2;

import java.util.Objects;
import java.util.regex.Pattern;

public class Validator {
    /**
     * Both fields are set once in the static block and point to the same Rule instance.
     */
    public static final Rule primaryRule;
    public static final Rule activeRule;

    static {
        Pattern.compile("``");
        // Compiled during class initialization, so an invalid expression would make Validator fail
        // to load.
        primaryRule = new Rule(Pattern.CASE_INSENSITIVE, "``");
        Pattern.compile("(Api|SocketConnection|MarketLive)");
        Pattern.compile("(``SocketConnection)");
        activeRule = primaryRule;
    }

    // Runs the active rule against the block; the outcome is not used.
    public static void check(String block, String clf) {
        Rule rule = activeRule;
        Objects.requireNonNull(rule);
        rule.pattern.matcher(block).find();
    }

    // The flags are accepted but not applied to the pattern.
    public static class Rule {
        public Pattern pattern;

        public Rule(int flags, String raw) {
            Pattern pattern = Pattern.compile(raw);
            this.pattern = pattern;
        }
    }
}
