/*
 * Forwards setup and main-screen status updates to the listener stored in KyteSDK.updateStatus.
 * Each method reads that field once into a local, so the null check and the call use the same
 * reference. When no listener is set, every call does nothing.
 */
package com.taltarix.kytesdk.utils;

import com.taltarix.kytesdk.KyteSDK;

public class UpdateStatusUtils {

    public static  void updateStatusMainActivity(String result, int new_msg, int invalid_msg)
    {
        IupdateStatusInterface iupdateStatusInterface = KyteSDK.updateStatus;
        if( iupdateStatusInterface!=null)
        {
            iupdateStatusInterface.updateStatusMainActivity(result, new_msg, invalid_msg);
        }
    }

    public static  void updateStatusAppSetup(String result, int total_msg, int total_account)
    {
        IupdateStatusInterface iupdateStatusInterface = KyteSDK.updateStatus;
        if( iupdateStatusInterface!=null)
        {
            iupdateStatusInterface.updateStatusAppSetup(result, total_msg, total_account);
        }
    }

    public static void fillMessageList(String mMessagesBank, String categoryName)
    {
        IupdateStatusInterface iupdateStatusInterface = KyteSDK.updateStatus;
        if( iupdateStatusInterface!=null)
        {
            iupdateStatusInterface.fillMessageList(mMessagesBank, categoryName);
        }
    }
    public static void showLastStage()
    {
        IupdateStatusInterface iupdateStatusInterface = KyteSDK.updateStatus;
        if( iupdateStatusInterface!=null)
        {
            iupdateStatusInterface.showLastStage();
        }
    }

}
