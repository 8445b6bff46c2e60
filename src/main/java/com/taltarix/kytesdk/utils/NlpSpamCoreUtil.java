/*
 * Static front for the spam core held in KyteSDK.nlpSpamCore. Each method checks that field for
 * null and forwards the call when it is set. Otherwise it falls back quietly: the void calls do
 * nothing, the String and Message calls return null, and isValidDateString returns false. Callers
 * can therefore use these methods before a core is registered, but they must handle the null
 * results.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.Message;

public class NlpSpamCoreUtil {

    public static void loadModels() {
        if (KyteSDK.nlpSpamCore != null) {
            KyteSDK.nlpSpamCore.loadModels();
        }
    }

    public static String getPrepareBody(String body) {
        if (KyteSDK.nlpSpamCore != null) {
            return KyteSDK.nlpSpamCore.getPrepareBody(body);
        }
        // With no core registered this null looks the same as a null returned by the core.
        return null;
    }

    public static Message useNewClf(Message msg) {
        if (KyteSDK.nlpSpamCore != null) {
            return KyteSDK.nlpSpamCore.useNewClf(msg);
        }
        return null;
    }

    public static boolean isValidDateString(String s) {
        if (KyteSDK.nlpSpamCore != null) {
            return KyteSDK.nlpSpamCore.isValidDateString(s);
        }
        // Without a core every string is reported as invalid, so callers cannot tell "no core"
        // apart from "not a date".
        return false;
    }

    public static void printRunStats() {
        if (KyteSDK.nlpSpamCore != null) {
            KyteSDK.nlpSpamCore.printRunStats();
        }
    }
}
