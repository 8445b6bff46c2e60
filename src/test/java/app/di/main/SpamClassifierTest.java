package app.di.main;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SmsProcessing;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.utils.NlpSpamCoreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpamClassifierTest {

    @Before
    public void buildSdk() {
        KyteSDK.KyteSDKBuilder.KyteSDK()
                .withAppContext(ApplicationProvider.getApplicationContext())
                .withNlpSpamCore(new SpamClassifier())
                .build();
    }

    static Message sms(String address, String body) {
        Message message = new Message();
        message.setAddress(address);
        message.setBody(body);
        return message;
    }

    @Test
    public void bundledModelLabelsPromotionAsSpamAndBankDebitAsTransactional() {
        Message promo = NlpSpamCoreUtil.useNewClf(sms("VM-SHOPCO", "Hurry! Flat 50% off and cashback on every order. Shop now, limited offer"));
        Message debit = NlpSpamCoreUtil.useNewClf(sms("VM-HDBANK", "Rs 500.00 debited from a/c XX1234 on 12-05-24 by UPI ref 412345. Avl bal Rs 1,200.50"));
        assertEquals("promotional", promo.getCategory());
        assertEquals("transactional", debit.getCategory());
    }

    @Test
    public void unmatchedEnglishSmsIsClassifiedThroughTheEngine() {
        // not a personal number and not a short numeric sender: the engine asks the classifier
        assertEquals("promotional", SmsProcessing.classifyMessage(sms("AD-DEALSX", "Win a free gift voucher today, click to buy")).getCategory());
        // a numeric short code with a two-letter prefix is promotional without asking the model
        assertEquals("promotional", SmsProcessing.classifyMessage(sms("AD-56161", "Your account statement is ready")).getCategory());
    }

    @Test
    public void bodyIsTidiedAndDateStringsNeedLettersAndDigits() {
        SpamClassifier classifier = new SpamClassifier();
        assertEquals("a\nb c", classifier.getPrepareBody(" a \r\n\r\n  b   c "));
        assertEquals(false, classifier.isValidDateString("May"));
        assertEquals(false, classifier.isValidDateString("2024"));
        assertEquals(true, classifier.isValidDateString("12 May"));
    }
}
