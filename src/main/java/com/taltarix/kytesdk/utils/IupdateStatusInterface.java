/*
 * Status callbacks for main screen progress, app setup stages, list filling and the final stage.
 */
package com.taltarix.kytesdk.utils;

public interface IupdateStatusInterface {
    void updateStatusMainActivity(String event, int done, int total);

    void fillMessageList(String tab, String index);

    void updateStatusAppSetup(String stage, int done, int total);

    void showLastStage();
}
