package com.taltarix.kytesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sms_models.SqliteTemplate;
import com.taltarix.kytesdk.sms_models.Template;
import com.taltarix.kytesdk.utils.Globals;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsProcessingTest {
    static final String DEBIT = "{'sid':'s1','tid':'t1','status':'y','label':'debit','category':'bank',"
            + "'regex':'Rs\\\\.? ?([0-9,.]+) debited from a/c XX(\\\\d{4})',"
            + "'fields':{'amount':{'group_id':1},'pan':{'group_id':2,'type':'pan','format':' XX####'},"
            + "'channel':{'value':'upi '},'balance':{'group_id':7}}}";

    @Before
    public void loadTemplates() {
        Globals.templateMap = new ConcurrentHashMap<>();
        put("t1", DEBIT);
        put("t2", DEBIT.replace("'status':'y',", "").replace("'label':'debit',", ""));
    }

    @After
    public void dropTemplates() {
        Globals.templateMap = null;
    }

    static void put(String id, String blob) {
        Globals.templateMap.put(id, new Template(new SqliteTemplate(id, "hdbank", blob)));
    }

    static Message sms(String body) {
        Message message = new Message();
        message.setAddress("VM-HDBANK");
        message.setBody(body);
        return message;
    }

    @Test
    public void bankDebitSmsIsParsedIntoAmountAccountAndType() throws Exception {
        Message message = SmsProcessing.applyTemplate("t1", sms("Rs. 1,500.00  debited from\na/c XX1234 on 12-05-24."));
        assertTrue(message.isSimilar());
        assertTrue(message.isActionable());
        assertEquals("debit", message.getLabel());
        assertEquals("bank", message.getLabelCategory());
        JSONObject fields = new JSONObject(message.getFieldValues());
        assertEquals("1,500.00", fields.getString("amount"));
        assertEquals("1234", fields.getJSONObject("pan").getString("value"));
        assertEquals("XX####", fields.getJSONObject("pan").getString("format"));
        assertEquals("upi", fields.getString("channel"));
        // a group the regex does not have is left out
        assertFalse(fields.has("balance"));
    }

    @Test
    public void noMatchOrUnknownOrIncompleteInactiveTemplateLeavesTheMessage() throws Exception {
        assertFalse(SmsProcessing.applyTemplate("t1", sms("Your OTP is 123456")).isSimilar());
        assertFalse(SmsProcessing.applyTemplate("missing", sms("Rs 5 debited from a/c XX1234")).isSimilar());
        // no status and no label: not used
        Message message = SmsProcessing.applyTemplate("t2", sms("Rs 5 debited from a/c XX1234"));
        assertFalse(message.isSimilar());
        assertEquals(Message.NONE, message.getFieldValues());
    }
}
