package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextModelTest {
    static final String MODEL = "{'version':3,"
            + "'text_pipeline':{'version':1,'steps':[{'op':'lower','name':'l'},"
            + "{'op':'sub','name':'digits','regex':'[0-9]+','repl':' NUM '}]},"
            + "'tokenizer':{'version':1,'regex':'[a-z]+'},"
            + "'vectorizer':{'version':1,'type':'count','binary':false,'first_n':0,"
            + "'vocabulary':['debited','otp','win','prize']},"
            + "'tfidf':{'version':1,'idf':[1.0,1.0,2.0,2.0]},"
            + "'classifier':{'version':1,'type':'logistic regression','pos_class':'spam','neg_class':'ham',"
            + "'coef':[-3.0,-3.0,4.0,4.0],'intercept':0.0},"
            + "'predictor':{'version':1,'type':'fixed-threshold','threshold':0.7,'default_class':'ham'},"
            + "'examples':[]}";

    @Test
    public void labelsSpamAndBankMessages() throws Exception {
        TextModel model = new TextModel(new JSONObject(MODEL));
        assertEquals("spam", model.predict("WIN a PRIZE now 100", false).label);
        assertEquals("ham", model.predict("Rs 500 debited from a/c", false).label);
        // no known word: both classes at 0.5, below the threshold, so the default class
        assertEquals("ham", model.predict("hello", false).label);
    }

    @Test
    public void otherVersionIsRefused() {
        assertThrows(Exception.class, () -> new TextModel(new JSONObject(MODEL.replace("'version':3", "'version':2"))));
    }
}
