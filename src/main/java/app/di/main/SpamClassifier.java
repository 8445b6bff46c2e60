/*
 * Implements the SDK's spam-core interface by classifying message bodies with a TextModel built
 * from a bundled JSON asset. useNewClf loads the model on first use if needed, predicts a label
 * and maps it to a message category. The other methods normalize bodies, reject date strings made
 * only of letters or only of digits, and print per-stage profiling stats.
 */
package app.di.main;

import app.text.TextModel;
import app.text.replace.RegexReplacer;
import app.util2.JsonUtils;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.InlpSpamCoreInterface;
import com.taltarix.kytesdk.utils.Utility;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class SpamClassifier implements InlpSpamCoreInterface {
    public TextModel model;

    @Override
    public String getPrepareBody(String body) {
        // Drop carriage returns, collapse blank lines and runs of spaces
        body = body.trim();
        // Example: "a\r\n\n  b   c" becomes "a\nb c". Removing \r first lets \r\n line endings
        // fall into the blank-line collapse below.
        body = new RegexReplacer("\r", "").replace(body);
        body = new RegexReplacer("[ \n]*\n[ \n]*", "\n").replace(body);
        body = new RegexReplacer("[ ]+", " ").replace(body);
        return body.trim();
    }

    @Override
    public boolean isValidDateString(String date) {
        // Example: "March" and "12" return false and "12/03" returns true. An empty string matches
        // neither pattern, so it returns true.
        if (Pattern.compile("^[a-zA-Z]+$").matcher(date).find()) {
            return false;
        } else if (Pattern.compile("^\\d+$").matcher(date).find()) {
            return false;
        }
        return true;
    }

    @Override
    public void loadModels() {
        try {
            String str = JsonUtils.readAsset(KyteSDK.appContext,"kyte.clf_pipe_v3.20180809.1616.33a264e.json");
            JSONObject jDict = new JSONObject(str);
            model = new TextModel(jDict);
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
    }

    @Override
    public void printRunStats() {
        if (model != null) {
            System.out.println(model.textPipeline.profiler.describe());
            System.out.println(model.tokenizer.profiler.describe());
            System.out.println(model.vectorizer.profiler.describe());
            System.out.println(model.tfidf.profiler.describe());
            System.out.println(model.classifier.profiler.describe());
            System.out.println(model.predictor.profiler.describe());
        }
    }

    @Override
    public Message useNewClf(Message sms) {
        try {
            if(model==null){
                loadModels();
            }
            TextModel classifiedModel = model;
            String body = sms.getBody();
            String type = "transactional";
            // Maps "spam" in any letter case to promotional and every other label to
            // transactional. If loading failed, model is still null and this throws; the catch
            // logs it and the message is returned with its category unchanged.
            String label = classifiedModel.predict(body, false).label;
            if ("spam".equalsIgnoreCase(label)) {
                type = "promotional";
            }
            sms.setCategory(type);
        } catch (Exception e) {
            e.printStackTrace();
            Utility.logMyExeption("", e);
        }
        return sms;
    }
}
