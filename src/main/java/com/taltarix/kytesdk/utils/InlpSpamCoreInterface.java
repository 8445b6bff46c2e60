/*
 * Contract for the spam classification core, which NlpSpamCoreUtil reaches through
 * KyteSDK.nlpSpamCore whenever that field is set.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.sms_models.Message;

public interface InlpSpamCoreInterface {
    void loadModels();

    String getPrepareBody(String body);

    Message useNewClf(Message msg);

    boolean isValidDateString(String s);

    void printRunStats();
}
