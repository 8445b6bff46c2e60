/*
 * Builds start-anchored, case-insensitive regex rules from a sample SMS body. genPart1Regex
 * normalizes spacing, swaps amounts, emails, links, promo codes and numbers for backtick
 * placeholders, then keeps a leading stretch of at most eight words. buildRegex escapes that text
 * and expands the placeholders into patterns. findBetterRegex tries variants where one word, or
 * two words with their separator, become a captured phrase, and keeps the one matching the most
 * supporting bodies if its capture varies. One shared instance holds the pattern map, the
 * separator set and two stopwatches.
 */
package com.taltarix.kytesdk.spam_ham;

import com.taltarix.kytesdk.utils.StopWatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartRegexV2 {

  public static SmartRegexV2 instance;
  /**
   * Created on first call and reused afterwards, so the pattern maps and stopwatches are shared by
   * every caller.
   */
  public static SmartRegexV2 getInstance() {
    if (null == instance) {
      instance = new SmartRegexV2();
    }
    return instance;
  }

  /**
   * Maps a placeholder name to its regex; genPart1Regex and buildRegex look up each name in their
   * own fixed order.
   */
  public final HashMap<String, String> patterns = new HashMap<>();
  /**
   * The five separator characters; the literal classes in the word and phrase patterns list the
   * same five and must stay in step with this set.
   */
  public final HashMap<Character, Boolean> nonWordChars = new HashMap<>();
  public final com.taltarix.kytesdk.utils.StopWatch w1 = new StopWatch();
  public final com.taltarix.kytesdk.utils.StopWatch w2 = new StopWatch();


  public SmartRegexV2() {
    // Requires a decimal part: "23.12" becomes `currency`, while a bare "23" is left for the
    // number rule.
    patterns.put("currency", "\\b[+-]?[\\d,]+\\.\\d+\\b");
    patterns.put("email", "(?i)\\b\\w+@\\w+(?:\\.[a-z]+)+\\b");
    // The lookbehind stops a match starting right after "@" or ".", so a domain inside an email or
    // a host fragment is not picked up again.
    patterns.put("link", "(?<!@|\\.)\\b(?:https?://)?[a-zA-Z][\\w-]*(?:\\.[a-z][a-z0-9-]*)+(?:/(?:[^\\s/]*\\w)?)*");
    patterns.put("promoOne", "(?i)\\b[a-z]+\\d\\w*\\b");
    patterns.put("promoTwo", "(?i)\\b\\d+[a-z]\\w*\\b");
    patterns.put("number", "[\\d+*#][\\d*+#-]*");
    String wordPattern = "([^. ,:+]+)"; // one or more char which is not Non Word Char
    patterns.put("word", wordPattern);
    // This capturing group is the group 1 that evaluatePattern counts, so every candidate needs
    // exactly one `phrase`.
    patterns.put("phrase", "(" + phrasePattern(2) + ")");

    String ignore = ". ,:+";
    for(char c: ignore.toCharArray()) {
      nonWordChars.put(c, true);
    }

  }

  /**
   * Builds one to count separator-joined words, with optional leading separators; e.g. count 2
   * gives "(?:[. ,:+]+)?[^. ,:+]+(?:[. ,:+]+[^. ,:+]+){0,1}".
   */
  public final String phrasePattern(int count) {
    // A Non Word character may occur one or more times(optionally at the beginning)
    final String space = "(?:[. ,:+]+)?";
    // followed by a word-character(i.e. char which are NOT Non Word characters) one or more times
    final String word = "[^. ,:+]+";
    // followed by up to (count - 1) subsequent words with "Non Word" characters in between them
    String phrase = space + word + "(?:[. ,:+]+" + word + "){0," + (count-1) + "}";
    return phrase;
  }

  public final boolean isWordToken(String token) {
    // Rejects null, empty, separator runs and any token with a backtick, so placeholders are never
    // turned into phrases.
    boolean res = (null != token) && (token.length() >= 1) && !isNonWordCharacter(token.charAt(0)) && !isPlaceholder(token);
    return res;
  }
  public boolean isNonWordCharacter(Character ch) {
    return nonWordChars.containsKey(ch);
  }

  public boolean isPlaceholder(String part) {
    return part.contains("`");
  }

  /**
   * No separator is inserted because separator runs are tokens of their own, so joining a split
   * body gives the body back.
   */
  public final String joinTokens(List<String> tokens) {
    StringBuilder sb = new StringBuilder();
    for(String part: tokens) {
      sb.append(part);
    }
    String joinedStr = sb.toString();
    return joinedStr;
  }

  /**
   * Splits the body into alternating runs of word and separator characters, e.g. "Rs. 23" gives
   * ["Rs", ". ", "23"]; an empty body gives an empty list.
   */
  public List<String> splitIntoTokens(String body) {
    // includes the non-word chars as tokens
    List<String> tokens = new ArrayList<>();

    boolean isBodyWord = true;
    String partStr = "";
    for(char ch: body.toCharArray()) {
      boolean isPartWord = !nonWordChars.containsKey(ch);

      if (isBodyWord == isPartWord) {
        partStr += ch;
      } else {
        // Skips the empty run that arises when the body starts with a separator, since isBodyWord
        // starts as true.
        if (partStr.length() > 0) {
          tokens.add(partStr);
        }

        partStr = "" + ch;
        isBodyWord = isPartWord;
      }
    }
    if (partStr.length() > 0) {
      tokens.add(partStr);
    }
    return tokens;
  }

  /**
   * Uses only the generalized body, with no candidate search and no supporting examples.
   */
  public CustomRuleProxy createDumbRule(String body) {
    String smartRegex = genSmartRegex(body);
    CustomRuleProxy customRuleProxy = new CustomRuleProxy(smartRegex, body);

    return customRuleProxy;
  }

  public CustomRuleProxy createRule(String body, List<String> supportingExampleBodies) {
    // Get Smart regex....
    String smartRegex = genSmartRegex(body);

    // Get Better regex....
    String betterRegex = findBetterRegex(body, supportingExampleBodies);

    // Create New Rule Proxy...
    if (null != betterRegex) {
      // A better regex replaces the smart one only when findBetterRegex returned one, i.e. its
      // phrase captured at least two different values.
      smartRegex = betterRegex;
    }
    CustomRuleProxy customRuleProxy = new CustomRuleProxy(smartRegex, body);

    return customRuleProxy;
  }

  public final String normalizeSpaces(String info) {
    // Collapses every whitespace run, newlines included, to one space so bodies and rules compare
    // with the same spacing.
    info = info.replaceAll("[\\s]+", " ");
    info = info.trim();
    return info;
  }

  public final String buildRegex(String part1Pattern) {
    String[] ruleNames = new String[]{"currency", "email", "link", "promoOne", "promoTwo", "number", "word", "phrase"};

    // Escapes regex metacharacters so the literal text matches literally; backticks are not
    // escaped, so placeholders survive and are expanded next, unescaped.
    String p = Pattern.compile("([\\-\\[\\]\\/\\{\\}\\(\\)\\*\\+\\?\\.\\\\\\^\\$\\|])").matcher(part1Pattern).replaceAll("\\\\$1");

    for(String ruleName: ruleNames) {
      String pattern = patterns.get(ruleName);
      if (null != pattern) {
        String replacer = "`" + ruleName + "`";
        p = p.replace(replacer, pattern);
      }
    }

    // The caret ties the rule to the start of the normalized message, and (?i) ignores case across
    // the whole rule.
    p = "(?i)^" + p;
    return p;
  }

  public final List<String> generateCandidates(String genPart1Regex) {
    ArrayList<String> possibilities = new ArrayList<>();

    // generate patterns by replacing each word token with a phrase pattern
    List<String> tokens = splitIntoTokens(genPart1Regex);
    // One candidate per word token, e.g. ["You"," ","paid"," ","Ola"] gives "`phrase` paid Ola",
    // "You `phrase` Ola" and "You paid `phrase`".
    for(int i = 0; i < tokens.size(); i++) {
      String part = tokens.get(i);
      if (isWordToken(part)) {
        List<String> copy = new ArrayList<>(tokens);

        String phrase = "`phrase`";
        copy.set(i, phrase);
        String pat = joinTokens(copy);

        possibilities.add(pat);
      }
    }

    // if 2 words with a nonWord in-between are adjacent to each other, replace them by one phrase
    for(int i = 0; i < tokens.size() - 2; i++) {
      String left = tokens.get(i);
      String right = tokens.get(i+2);
      if (isWordToken(left) && isWordToken(right)) {
        List<String> leftP = tokens.subList(0, i);
        List<String> rightP = tokens.subList(i+3, tokens.size());
        String phraseP = "`phrase`";
        String pat = joinTokens(leftP) + phraseP + joinTokens(rightP);
        possibilities.add(pat);
      }
    }

    return possibilities;
  }

  public String findBetterRegex(String body, List<String> supportingExampleBodies) {
    String best = null;
    EvalResult bestResult = null;

    String genPart1Regex = genPart1Regex(body);
    String fnTag = " : ";
    List<String> possibilities = generateCandidates(genPart1Regex);
    String part1msg = "#possibilities=" + possibilities.size() + fnTag + possibilities;

    List<String> bodies = supportingExampleBodies;

    // Each candidate is scored on the supporting bodies; the first one with the strictly highest
    // match count wins ties.
    for(String p: possibilities) {
      String r = buildRegex(p);

      EvalResult result = evaluatePattern(r, bodies);
      String msg = "#current p=" + p + ", #result r=" + result;

      if (null == bestResult || result.matchCount > bestResult.matchCount) {
        best = p;
        bestResult = result;
      }
    }

    String msg = "before" + " bestP=" + best + ", best=" + bestResult;

    // handle really corner cases
    if (null != bestResult && bestResult.groupCounts.size() < 2) {
      best = null;
      bestResult = null;
    }
    msg = "after" + " bestP=" + best + ", best=" + bestResult;

    String betterRegex = null;
    if (null != best) {
      betterRegex = buildRegex(best);
      String eval = evaluatePattern(betterRegex, bodies).toString();
      String msg2 = "findBetterRegex : result=" + eval;
    }

    return betterRegex;
  }

  public boolean checkSmartRegex(String targetSms, String smartRegex) {
    return null != matchSmartRegex(targetSms, smartRegex);
  }

  public String matchSmartRegex(String targetSms, String smartRegex) {
    // Build and Return matched string..
    String regexReal = smartRegex;
    w2.start();
    // The target is normalized the same way as rule bodies; because rules start with a caret, find
    // only succeeds at the start of the message.
    targetSms = normalizeSpaces(targetSms);
    Pattern pr = Pattern.compile(regexReal);
    Matcher m = pr.matcher(targetSms);
    boolean matched = m.find();
    w2.pause();

    String result = null;
    if (matched) {
      // Returns the matched prefix text, or null when nothing matches, which checkSmartRegex turns
      // into a boolean.
      result = m.group();
    }
    return result;

  }

  public String genPart1Regex(String body) {
    body = normalizeSpaces(body);

    String[] ruleNames = new String[]{"currency", "email", "link", "promoOne", "promoTwo", "number"};

    for(String ruleName: ruleNames) {
      String pattern = patterns.get(ruleName);
      if (null != pattern) {
        String replacer = "`" + ruleName + "`";
        // Each matched span is replaced by its placeholder in the listed order, so currency and
        // email are taken before link and number can claim parts of them.
        body = Pattern.compile(pattern).matcher(body).replaceAll(replacer);
      }
    }

    // Keeps the first run of non-period characters, also letting a period through when it follows
    // a letter and one or two lowercase letters, as in "Rs."; with no match the body is kept as
    // is.
    String p = "\\.*([A-Za-z][a-z]{1,2}\\.|[^\\.])+"; // pattern to include words broken by full stop (other than sentence end)

    boolean firstWordFound = false;
    Matcher m1 = Pattern.compile(p).matcher(body);
    while(m1.find()) {
      firstWordFound = true;
      break;
    }

    if (firstWordFound) {
      body = m1.group();
    }

    // Trims to the first phrase of up to eight words with their separators; anything after the
    // eighth word is dropped.
    String phrase = phrasePattern(8);
    Matcher m2 = Pattern.compile(phrase).matcher(body);
    while(m2.find()) {
      body = m2.group();
      break;
    }

    String finalPart1Regex = body;
    return finalPart1Regex;
  }

  public String genSmartRegex(String body) {
    String genPart1Regex = genPart1Regex(body);
    String finalPart1Regex = genPart1Regex;

    String smartRegex = finalPart1Regex;
    smartRegex = buildRegex(smartRegex);
    return smartRegex;
  }

  public final EvalResult evaluatePattern(String finalRegex, List<String> bodies) {
    w1.start();
    HashMap<String, Integer> groupCounts = new HashMap<>();
    int matches = 0;
    String rgx = finalRegex;
    Pattern pt = Pattern.compile(rgx);
    for(String bdy: bodies) {
      bdy = normalizeSpaces(bdy);
      Matcher mch = pt.matcher(bdy);

      if (mch.find()) {
        // groupCount is the number of groups in the pattern, so only patterns with exactly one
        // group score; for generated candidates that is the phrase group.
        int gCnt = mch.groupCount();
        if (1 == gCnt) {
          matches++;
          String newKey = mch.group(1);
          Integer count = groupCounts.get(newKey);
          count = (null == count) ? 0 : count;
          // Tallies how many bodies captured each distinct phrase text, which findBetterRegex uses
          // to require variation.
          groupCounts.put(newKey, count + 1);
        }
      }
    }
    EvalResult evalResult = new EvalResult(matches, groupCounts);
    w1.pause();
    return evalResult;
  }

  /**
   * matchCount is the number of bodies matched; groupCounts maps each captured phrase text to how
   * many bodies produced it.
   */
  public static class EvalResult {
    public int matchCount;
    public HashMap<String, Integer> groupCounts;

    public EvalResult(int matchCount, HashMap<String, Integer> groupCounts) {
      this.matchCount = matchCount;
      this.groupCounts = groupCounts;
    }

    @Override
    public String toString() {
      return "(" + matchCount + ", " + groupCounts + ")";
    }
  }

  /**
   * Returns true without changes when the stored regex already matches cMsg; otherwise it searches
   * again using only the rule body and cMsg as examples and, on success, overwrites crp.regex in
   * place.
   */
  public boolean applyRule(CustomRuleProxy crp, String cMsg) {
    boolean applied = false;

    if (checkSmartRegex(cMsg, crp.regex)) {
      applied = true;
    } else {
      List<String> copy = new ArrayList<>();
      copy.add(crp.body);
      copy.add(cMsg);

      // With just these two bodies, a candidate survives only if it matches both and its phrase
      // captures different text in each.
      String nR = findBetterRegex(crp.body, copy);
      if (null != nR) {
        applied = true;
        crp.regex = nR;
      }
    }

    return applied;
  }

  /**
   * Pairs a rule regex with the body it came from, so applyRule can rebuild the regex from that
   * body later.
   */
  public static class CustomRuleProxy {
    public String regex;
    public String body;

    public CustomRuleProxy(String regex, String body) {
      this.regex = regex;
      this.body = body;
    }
  }

  public static class Tester {

    /**
     * Exercises genPart1Regex and generateCandidates on one sample message built from the shared
     * instance.
     */
    public static void test() {
      SmartRegexV2 sr = SmartRegexV2.getInstance();

      String[] data = new String[]{
          "You paid Ola Cabs Rs. 23.12 cash",
          "You paid Myntra Rs. 193.20 cash",
          "You paid Ola Rs. 990.00 cash",
          "You paid Grofers India Rs. 398.0 cash",
          "You paid Uber Rs. 398.0 cash",
          "You paid Ola Rs. 398.3 cash",
          "You paid Samsung,India Rs. 398.3 cash",
          "You paid Samsung : India Rs. 398.3 cash",
          "You paid Ola Rs. 398.3 cool",
          "You gave Poor Cabs Rs. 329.44 cash",
          "Welcome to Ola Cabs",
          "Have a nice ride",
          "Please rate us on the app store",
          "Your cab is arriving shortly. Kindly be patiend",
          "Your cab driver Rahul has reached pickup location. Please aboard asap.",
      };
      List<String> examples = Arrays.asList(data);

      String msg = " Contact us at user@mail.example or 28289090 or visit us to give a activity_feedback at www.dominos.com/activity_feedback?android=true";
      String genPart1Regex = sr.genPart1Regex(msg);

      List<String> possibility = sr.generateCandidates(genPart1Regex);

      for(String p: possibility) {
      }
    }

  }
}
