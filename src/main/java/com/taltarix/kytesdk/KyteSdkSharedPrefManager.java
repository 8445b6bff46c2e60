/*
 * Wraps one SharedPreferences file that holds the SDK's backup flags and the last background
 * backup task state as JSON. init() sets the static context and file name that the instance field
 * initialisers read, then replaces the singleton that getInstance() returns. Writers share one
 * Editor and use apply(), so values are written to disk asynchronously.
 */
package com.taltarix.kytesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltarix.kytesdk.backuputils.BackupMethods;
import com.taltarix.kytesdk.utils.Utility;

public class KyteSdkSharedPrefManager {

    public static volatile KyteSdkSharedPrefManager sInstance;
    public static Context appContext;
    public static String defaultName = "KyteSharedPref";


    /**
     * Evaluated when init() constructs the instance, so appContext and defaultName must already be
     * set.
     */
    public SharedPreferences prefs = KyteSdkSharedPrefManager.appContext.getSharedPreferences(KyteSdkSharedPrefManager.defaultName,Context.MODE_PRIVATE);
    public SharedPreferences.Editor editor = prefs.edit();

    public static KyteSdkSharedPrefManager getInstance() {

        if (sInstance==null) {
            throw new RuntimeException("Please call init before using KyteSdkSharedPrefManager");
        }
        return sInstance;
    }

    public static void init (Context context, String prefDefaultName) {
        KyteSdkSharedPrefManager.appContext = context;
        // A null or empty name keeps the current defaultName, which is KyteSharedPref unless an
        // earlier init changed it.
        if (!TextUtils.isEmpty(prefDefaultName)) {
            KyteSdkSharedPrefManager.defaultName = prefDefaultName;
        }
        sInstance = new KyteSdkSharedPrefManager();
    }


    public void setLastBackgroundBackupV2TaskState(BackupMethods.BgBackupV2TaskState backupV2TaskStates){
        // Stays {} if Gson serialisation throws, and {} reads back as a state with default field
        // values.
        String state = "{}";
        try{
            state = Utility.getCustomGsonInstance().toJson(backupV2TaskStates);
        }catch (Exception ex){

        }
        editor.putString("LAST_BG_BACKUP_V2_TASK_STATE",state);
        editor.apply();
    }

    public BackupMethods.BgBackupV2TaskState getLastBgBackupV2TaskState(){
        String state = prefs.getString("LAST_BG_BACKUP_V2_TASK_STATE","{}");
        BackupMethods.BgBackupV2TaskState bgBackupV2TaskState;
        try {
            bgBackupV2TaskState = Utility.getCustomGsonInstance().fromJson(state,BackupMethods.BgBackupV2TaskState.class);
            // A stored state of 1 is treated like unreadable JSON and replaced by a fresh default
            // instance. A JSON null also lands in the catch, because reading a field of the null
            // result throws.
            if(bgBackupV2TaskState.state == 1){
                throw new Exception();
            }
        }catch (Exception ex){
            bgBackupV2TaskState = new BackupMethods.BgBackupV2TaskState();
        }
        return bgBackupV2TaskState;
    }

    public  void setBackupStatus(boolean flag){
        editor.putBoolean("IS_BACKUP_ON",flag);
        editor.apply();
    }

    public boolean isBackupOn(){
        // Backup counts as on until false has been stored.
        return prefs.getBoolean("IS_BACKUP_ON",true);
    }


    public boolean isOnboardingBackupSetupCompleted() {
        return prefs.getBoolean("ONBOARDING_BACKUP_SETUP_COMPLETE", false);
    }

    public void setOnboardingBackupSetupCompleted(boolean completed) {
        editor.putBoolean("ONBOARDING_BACKUP_SETUP_COMPLETE", completed);
        editor.apply();
    }

}
