/*
 * Runs an SMS backup as a foreground service, one run at a time, in response to START_BACKUP
 * intents. onStartCommand picks a notification id and a silence flag. startBackup validates the
 * input and network, calls BackupV2Api.createNewBackup, and finishes in a continuation on the UI
 * thread. Outcome is reported two ways: through the static latestBackupTaskObservable, and through
 * BackupMethods.bgBackupV2TaskState, which is persisted on success or failure. Either state
 * reading 1 blocks a new run, so every terminal path must move both states off 1.
 */
package com.taltarix.kytesdk.extras;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.IBinder;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.KyteSdkSharedPrefManager;
import com.taltarix.cashbook.R;
import com.taltarix.kytesdk.backuputils.BackupMethods;
import com.taltarix.kytesdk.sms_models.GenIncomingNotification;
import com.taltarix.kytesdk.utils.ConfigProviderUtil;
import com.taltarix.kytesdk.utils.DontObfuscate;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.Utility;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;
import java.util.Observable;

import bolts.Continuation;
import bolts.Task;

public class BackupV2Service extends Service {

  /**
   * Static, so the state outlives the service instance and observers can follow the latest run
   * without binding.
   */
  public final static BackupV2TaskObservable latestBackupTaskObservable = new BackupV2TaskObservable(new BackupV2TaskState());
  @DontObfuscate
  public static class BackupV2TaskState {
    /**
     * Set to the wall-clock start time by start() only, so it stays -1 until a run passes
     * validation.
     */
    public long ts = -1;
    public int state = 0; // 0 idle, 1 running, 2 success, -1 failed
    public int progress = 0; // 0 - 100
    public BackupV2Api.BackupInfo backupInfo = null;
    public String error = null;

    @Override
    public String toString() {
      return "BackupV2TaskState{" +
          "ts=" + ts +
          ", state=" + state +
          ", progress=" + progress +
          ", backupInfo=" + backupInfo +
          ", error='" + error + '\'' +
          '}';
    }
  }
  public static class ErrorEnum {
    public static final String PLAY_SERVICES_ERROR = "Play Services Error";
    public static final String AUTHENTICATION_ERROR = "Authentication Error";
    public static final String NETWORK_ERROR = "Network Error";
    public static final String INTERRUPTED_ERROR = "Backup Interrupted";
    public static final String MISSING_FIELDS_ERROR = "Missing Fields";
    public static final String UNKNOWN_ERROR = "Unknown Error";
  }
  /**
   * Each transition overwrites all four fields, so progress() clears backupInfo and error, and
   * complete() clears error.
   */
  public static class BackupV2TaskObservable extends Observable {
    public BackupV2TaskState state;
    public BackupV2TaskObservable(BackupV2TaskState backupTaskState) {
      state = backupTaskState;
    }
    public void progress(int progress) {
      updateState(1, progress, null, null);
    }
    public void start() {
      state.ts = System.currentTimeMillis();
      updateState(1, 0, null, null);
    }
    public void error(String error) {
      updateState(-1, 100, error, null);
    }
    public void complete(BackupV2Api.BackupInfo backupInfo) {
      updateState(2, 100, null, backupInfo);
    }
    /**
     * Fields change at once on the caller's thread, but observers run later on the main thread and
     * read whatever the shared state holds by then, not a snapshot of this call. setChanged is
     * required because Observable.notifyObservers does nothing unless the changed flag is set.
     */
    public final void updateState(int newstate, int progress, String error, BackupV2Api.BackupInfo backupInfo) {
      state.state = newstate;
      state.progress = progress;
      state.error = error;
      state.backupInfo = backupInfo;
      final BackupV2TaskObservable self = this;
      Globals.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          self.setChanged();
          self.notifyObservers();
        }
      });
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  private int activeNotificationId;
  private NotificationCompat.Builder activeNotificationBuilder;

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public int onStartCommand(Intent intent, int flags, final int startId) {
    // A null intent arrives when the system restarts the service after killing it, so there is no
    // request to act on.
    if(intent == null) return START_STICKY;
    if(Actions.START_BACKUP.equals(intent.getAction())) {
      String phone = intent.getStringExtra("phone");
      String email = intent.getStringExtra("email");
      String device = intent.getStringExtra("device");
      // The "notify" extra marks a user-started run, and scheduled runs default to silent.
      // Offsetting startId keeps the two kinds in separate ranges: startId 3 gives 150003 for a
      // user run and 250003 for a silent one. The id serves as both notification id and
      // PendingIntent request code.
      boolean isUserAction = intent.getBooleanExtra("notify",false);
      if(isUserAction) {
        startBackup(startId+150000, phone, email, device, false);
      } else {
        startBackup(startId+250000, phone, email, device, true);
      }
      // Asks the system to redeliver this intent if the process dies before the service stops.
      return START_REDELIVER_INTENT;
    }
    return START_NOT_STICKY;
  }

  public NotificationCompat.Builder getBackupNotificationBuilder(int notification_id) {
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(KyteSDK.appContext);

    if(ConfigProviderUtil.getNotificationHomeIntent()!=null)  stackBuilder.addNextIntent(ConfigProviderUtil.getNotificationHomeIntent());

    if(ConfigProviderUtil.getNotificationActionIntent()!=null) stackBuilder.addNextIntent(ConfigProviderUtil.getNotificationActionIntent());

    PendingIntent pendingIntent = stackBuilder.getPendingIntent(
          notification_id,
          PendingIntent.FLAG_CANCEL_CURRENT //replaces previously created intents
      );
    NotificationCompat.Builder notification = new NotificationCompat.Builder(KyteSDK.appContext,(String) null);

    notification.setSmallIcon(R.mipmap.app_icon_notification);
    notification.setContentTitle("SMS Backup");
    notification.setContentText("Backing up");
    notification.setColor(KyteSDK.appContext.getResources().getColor(R.color.colorPrimary));

    // Low priority with an indeterminate bar until the first progress update replaces it with a 0
    // to 100 bar.
    notification.setPriority(-1);
    notification.setProgress(0,0,true); //circle or horizontal loading bar
    notification.setContentIntent(pendingIntent);

    // Channels are created before the "silent" channel id is used, since on newer Android versions
    // a notification posts only to an existing channel.
    GenIncomingNotification.ensureChannels();
    notification.setChannelId("silent");
    notification.setAutoCancel(true);

    return notification;
    }
  public final void startBackup(
      final int notification_id,
      final String phone,
      final String email,
      final String device,
      final boolean silent_request
  ) {
    BackupMethods.BgBackupV2TaskState bgBackupV2TaskState = BackupMethods.bgBackupV2TaskState;
    final NotificationCompat.Builder  notificationBuilder = getBackupNotificationBuilder(notification_id);

    // Foreground is entered before any early return, so every start request goes through
    // startForeground. The duplicate path below hands foreground back to the running backup.
    startForeground(notification_id, notificationBuilder.build());
    // Both states are checked because either one can still read 1 while a run is in progress.
    if(latestBackupTaskObservable.state.state == 1 || bgBackupV2TaskState.state == 1) {
      String err = "START_BACKUP : already running="+latestBackupTaskObservable+" OR "+bgBackupV2TaskState;
      // This request already took foreground with its own notification. Foreground is handed back
      // to the running backup's notification, or dropped if this instance has none, and the
      // duplicate notification is removed.
      if(activeNotificationBuilder != null) startForeground(activeNotificationId, activeNotificationBuilder.build());
      else stopForeground(true);
      this.cancelNotification(notification_id);
      return;
    }
    // Only an accepted request becomes the active one, so later duplicates restore this
    // notification.
    activeNotificationId = notification_id;
    activeNotificationBuilder = notificationBuilder;
    bgBackupV2TaskState.ts = System.currentTimeMillis();
    bgBackupV2TaskState.state = 1;
    bgBackupV2TaskState.error = null;

    // Validation failures go through reportBackupFailure so that both states leave 1; otherwise
    // every later start would be rejected as already running.
    if(Utility.isBlank(phone) || Utility.isBlank(email) || Utility.isBlank(device)) {
      reportBackupFailure(notification_id, notificationBuilder, ErrorEnum.MISSING_FIELDS_ERROR, silent_request);
      stopSelf();
      return;
    }
    if(!Utility.isNetworkAvailable()) {
      reportBackupFailure(notification_id, notificationBuilder, ErrorEnum.NETWORK_ERROR, silent_request);
      stopSelf();
      return;
    }

    // start() runs only after validation, so early failures move the observable straight to -1
    // through error().
    latestBackupTaskObservable.start();

    updateProgressNotification(notification_id, notificationBuilder, 0);

    GoogleAccountCredential credential = BackupV2Api.getGoogleAccountCredential();
    credential.setSelectedAccountName(email);
    // Each progress callback updates both the observable and the visible bar, whose maximum is
    // 100.
    BackupV2Api.createNewBackup(credential, phone, device, new BackupV2Api.BackupProgressListener() {
      @Override
      public void onProgress(int percent, String speedrate) {
        latestBackupTaskObservable.progress(percent);
        updateProgressNotification(notification_id, notificationBuilder, percent);
      }
    }).continueWith(new Continuation<BackupV2Api.BackupInfo, Object>() {
      @Override
      public Object then(Task<BackupV2Api.BackupInfo> task) throws Exception {
        stopSelf();
        // A null result counts as a failure, and so does cancellation; getError is then null, so
        // classifyError returns UNKNOWN_ERROR.
        if (!task.isFaulted() && !task.isCancelled() && task.getResult() != null) {
          latestBackupTaskObservable.complete(task.getResult());
          notificationBuilder.setContentText("Backup Success");
          notificationBuilder.setOngoing(false);
          notificationBuilder.setProgress(0, 0, false); //Clear progress bar
          // On success the notification is removed entirely, and the outcome is available only
          // from the observable and the persisted state.
          stopForeground(true);
          cancelNotification(notification_id);
          BackupMethods.BgBackupV2TaskState bgBackupV2TaskState = BackupMethods.bgBackupV2TaskState;
          bgBackupV2TaskState.state = 2;
          bgBackupV2TaskState.error = null;
          KyteSdkSharedPrefManager.getInstance().setLastBackgroundBackupV2TaskState(bgBackupV2TaskState);
        } else {
          reportBackupFailure(notification_id, notificationBuilder, classifyError(task.getError()), silent_request);
        }
        return null;
      }
    }, Task.UI_THREAD_EXECUTOR);
  }

  public final void updateProgressNotification(int notification_id, NotificationCompat.Builder notificationBuilder, int percent) {
    notificationBuilder.setContentText(percent+" %");
    notificationBuilder.setOngoing(true);
    notificationBuilder.setProgress(100, percent, false);
    NotificationManagerCompat.from(KyteSDK.appContext).notify(notification_id, notificationBuilder.build());
  }

  public final String classifyError(Exception error) {
    // Order matters: both specific exception types are IOException subclasses, so testing
    // IOException first would report them as network errors. A null error matches no branch and
    // yields UNKNOWN_ERROR.
    if(error instanceof GooglePlayServicesAvailabilityIOException) return ErrorEnum.PLAY_SERVICES_ERROR;
    if(error instanceof UserRecoverableAuthIOException) return ErrorEnum.AUTHENTICATION_ERROR;
    if(error instanceof IOException) return ErrorEnum.NETWORK_ERROR;
    return ErrorEnum.UNKNOWN_ERROR;
  }
  /**
   * For a user-started run the failure stays visible: the notification is reposted as not ongoing
   * and detached from the service with stopForeground(false). Silent runs remove it.
   */
  public final void reportBackupFailure(int notification_id, NotificationCompat.Builder notificationBuilder, String error, boolean silent) {
    latestBackupTaskObservable.error(error);
    if(!silent) {
      notificationBuilder.setContentText("Backup failed : "+error);
      notificationBuilder.setOngoing(false);
      notificationBuilder.setProgress(0, 0, false); //Clear progress bar
      Notification notification = notificationBuilder.build();
      NotificationManagerCompat.from(KyteSDK.appContext).notify(notification_id, notification);
      stopForeground(false);
    } else {
      stopForeground(true);
      cancelNotification(notification_id);
    }
    // Setting the background state to -1 and persisting it releases the already-running guard in
    // startBackup.
    BackupMethods.BgBackupV2TaskState bgBackupV2TaskState = BackupMethods.bgBackupV2TaskState;
    bgBackupV2TaskState.state = -1;
    bgBackupV2TaskState.error = error;
    KyteSdkSharedPrefManager.getInstance().setLastBackgroundBackupV2TaskState(bgBackupV2TaskState);
  }

  public final void cancelNotification(int notification_id) {
    // Notifications in this class are posted with no tag, so a null tag matches them.
    NotificationManagerCompat.from(KyteSDK.appContext).cancel(null, notification_id);
  }

  public static class Actions {
    public static final String START_BACKUP = "ai.kyte.android.BackupV2Service.START_BACKUP";
  }
}
