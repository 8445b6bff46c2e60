/*
 * Builds a binary text classifier from one JSON object, whose version must be 3, and runs it stage
 * by stage. predict passes the text through the pipeline steps, splits it into regex tokens,
 * counts known tokens into a vocabulary-sized vector, and weights that vector by idf and
 * L2-normalizes it. It then applies a logistic sigmoid for two class probabilities and picks a
 * label by threshold. Each stage starts and stops its own profiler. The idf and coefficient arrays
 * must be at least as long as the vocabulary.
 */
package app.text;

import app.text.count.CountModel;
import app.text.idf.IdfModel;
import app.text.logistic.LogisticClassifier;
import app.text.pipeline.Pipeline;
import app.text.pipeline.step.Step;
import app.text.regex.RegexConfig;
import app.text.threshold.ThresholdPredictor;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;

public class TextModel {

	/*
	Порядок метрик следующий:

	pipeline
	tokenizer
	vectorizer
	vectorizer.stopwords
	tfidf
	classifier
	predictor
	 */

	static final int SupportedVersion = 3;

	/**
	 * Filled by predict; vector holds raw token counts, tfidfVector the weighted and normalized
	 * copy.
	 */
	public static class Prediction {
		public String                  processedText;
		public String                  label;
		public List<String>            tokens;
		public double[]                vector;
		public double[]                tfidfVector;
		public Map<String, Double>     probabilities;
	}

	public List<JSONObject> examples;

	public Pipeline            textPipeline;
	public RegexConfig         tokenizer;
	public CountModel          vectorizer;
	public IdfModel            tfidf;
	public LogisticClassifier  classifier;
	public ThresholdPredictor  predictor;

	/** Строит модель на основе json */
	public TextModel (JSONObject json) throws Exception {
		// getInt throws when "version" is absent, so a config without it fails before any stage is
		// built.
		int remote_version = json.getInt ("version");
		if (SupportedVersion != remote_version) {
			throw new Exception ("mismatch version my "+SupportedVersion +" != given "+remote_version);
		}
		// Each stage parses its own section and may throw, so a bad section leaves no partial
		// model.
		textPipeline = new Pipeline (json.getJSONObject ("text_pipeline"));
		tokenizer = new RegexConfig (json.getJSONObject ("tokenizer"));
		vectorizer = new CountModel (json.getJSONObject ("vectorizer"));
		tfidf = new IdfModel (json.getJSONObject ("tfidf"));
		classifier = new LogisticClassifier (json.getJSONObject ("classifier"));
		predictor = new ThresholdPredictor (json.getJSONObject ("predictor"));
		examples = JsonUtils.toList (json.getJSONArray ("examples"));
	} // ^^ TextModel ()



	/**
	 * Тут ключевая шняга - предсказание.
	 * Возвращает результат класс Prediction
	 */
	public Prediction predict (String text, boolean dowords) {
		Prediction preres = new Prediction ();

		// ^^ pipeline
		textPipeline.profiler.start ();
		String processed = text;
		for (Step step : textPipeline.steps)
			processed = step.apply (processed);
		textPipeline.profiler.stop ();
		preres.processedText = processed;

		// ^^ tokens
		tokenizer.profiler.start ();
		final Matcher matcher = tokenizer.pattern.matcher (processed);
		final ArrayList<String> tokens = new ArrayList<> ();
		while (matcher.find ())
			tokens.add (matcher.group ());
		tokenizer.profiler.stop ();
		preres.tokens = tokens;

		// ^^ vector // без стоп-слов
		vectorizer.profiler.start ();
		final int size = vectorizer.vocabulary.size ();
		final double[] vector = new double [size];
		for (int i=0; i<size; ++i)
			vector [i] = 0.0;
		// position counts every token, known or not; with firstN 3 only the first three tokens can
		// count, and firstN 0 or below means no limit.
		int position = 0;
		for (String token : tokens) {
			position++;
			final int maxTokens = vectorizer.firstN;
			if (maxTokens > 0 && position > maxTokens) break;
			// Vocabulary indices must lie below size, or the array write throws.
			final Integer index = vectorizer.vocabulary.get (token);
			if (index != null) {
				// In binary mode a token seen twice gives 1.0; in count mode it gives 2.0.
				if (vectorizer.binary) {
					vector [index] = 1.0;
					continue;
				}
				vector [index] += 1.0;
			}
		}
		vectorizer.profiler.stop ();
		preres.vector = vector;

		// ^^ stopwords
		// сейчас результат не используется, и просто впустую работает
		if (dowords) {
			final List<String> known = new ArrayList<> ();
			int checked = 0;
			for (String token : preres.tokens) {
				checked++;
				final int maxTokens = vectorizer.firstN;
				if (maxTokens > 0 && checked > maxTokens) break;
				if (vectorizer.vocabulary.get (token) != null)
					known.add (token);
			}
		}

		// ^^ tfidf (копия вектора взвешивается и нормируется по L2)
		final double[] tfidifvec = preres.vector.clone ();
		tfidf.profiler.start ();
		for (int i=0; i<tfidifvec.length; ++i)
			tfidifvec [i] *= tfidf.idf [i];
		double sumSquares = 0.0;
		for (int i=0; i<tfidifvec.length; ++i)
			sumSquares += tfidifvec [i] * tfidifvec [i];
		// An all-zero vector, such as from text with no known tokens, divides by 1 and stays zero.
		// Weighted values [3, 4] give norm 5 and become [0.6, 0.8].
		final double norm = sumSquares > 0.0 ? Math.sqrt (sumSquares) : 1.0;
		for (int i=0; i<tfidifvec.length; ++i)
			tfidifvec [i] /= norm;
		tfidf.profiler.stop ();
		preres.tfidfVector = tfidifvec;

		// ^^ probability predicion
		classifier.profiler.start ();
		final HashMap<String, Double> probabilities = new HashMap<> ();
		double dot_product = classifier.intercept;
		for (int i=0; i<tfidifvec.length; ++i)
			dot_product += classifier.coef [i] * tfidifvec [i];
		// exp / (exp + 1) is the logistic function: a dot product of 0 gives 0.5, and 2 gives
		// about 0.88.
		final double exp = Math.exp (dot_product);
		final Double y_val = exp / (exp + 1.0); // сигмоида
		probabilities.put (classifier.posClass, y_val);
		// If both class names are equal, this put overwrites the positive probability.
		probabilities.put (classifier.negClass, 1.0 - y_val);
		classifier.profiler.stop ();
		preres.probabilities = probabilities;

		// ^^ class by threshold: первый класс выше порога, иначе класс по умолчанию
		predictor.profiler.start ();
		String label = null;
		// The two probabilities sum to 1, so with a threshold of 0.5 or more at most one can
		// exceed it. With threshold 0.7, p = 0.8 picks that class and p = 0.6 falls back to
		// defaultClass.
		for (String cls : probabilities.keySet ()) {
			if (probabilities.get (cls) > predictor.threshold) {
				label = cls;
				break;
			}
		}
		if (null == label) label = predictor.defaultClass;
		predictor.profiler.stop ();
		preres.label = label;

		// ^^ prepare result
		if (!dowords) {
			// Without dowords only probabilities and label are returned; text, tokens and vectors
			// are dropped.
			final Prediction prepres = new Prediction ();
			prepres.probabilities = preres.probabilities;
			prepres.label = label;
			return prepres;
		} else
			return preres;
	} // ^^ predict ()

} // ^- TextModel
