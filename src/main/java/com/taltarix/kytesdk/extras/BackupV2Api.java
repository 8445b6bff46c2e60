/*
 * Backs up a local database file to the app's hidden Drive app-data space and restores it later.
 * The static entry points build a Drive client from a Google account credential and run the work
 * on a background bolts Task, where BackupTools holds the container logic and DriveTools makes the
 * raw Drive calls. A v2 backup is a folder named backup-<ts> under
 * appDataFolder/<containerName>/backups that holds one backup.db file and carries version, size,
 * ts and device as folder properties, while the backups folder's "latest" property names the
 * newest backup folder. Older v1 backups, a single backup.db at the app-data root, are still found
 * and restored. Progress goes to listeners as percentages from 0 to 100.
 */
package com.taltarix.kytesdk.extras;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.BackOff;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.SqliteDataLoader;
import com.taltarix.kytesdk.sqlite.SessionManager;
import com.taltarix.kytesdk.sqlite.SessionManagerHelper;
import com.taltarix.kytesdk.ui.backup.BackupTest;
import com.taltarix.kytesdk.utils.DontObfuscate;
import com.taltarix.kytesdk.utils.TestUtils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import bolts.Task;

public class BackupV2Api {
    /**
     * The appdata scope reaches the hidden appDataFolder space and drive.file reaches files this
     * app creates; getGoogleAccountCredential requests both.
     */
    public static final String[] SCOPES =
            {"https://www.googleapis.com/auth/drive.appdata",
             "https://www.googleapis.com/auth/drive.file"};

    /**
     * A new client is built on every call; each static entry point calls this once on the caller's
     * thread and then uses the client only inside its background callable.
     */
    public static Drive getDriveService(GoogleAccountCredential credential) {
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();

        return new  Drive.Builder(
                transport,
                jsonFactory,
                credential)
                .setApplicationName("Drive API Android Quickstart")
                .build();
    }

    /**
     * The task completes with the new backup's BackupInfo, or faults with whatever the background
     * work throws; the listener is called on the background thread.
     */
    public static Task<BackupV2Api.BackupInfo> createNewBackup(GoogleAccountCredential credential,
                                                            String containerName,
                                                            String device,
                                                            BackupV2Api.BackupProgressListener listener
    ) {

        final Drive drive = getDriveService(credential);

        return Task.callInBackground(new Callable<BackupInfo>() {
            @Override
            public BackupInfo call() throws Exception {
                BackupTools backupTools = new BackupTools(drive, containerName);
                return backupTools.createNewBackup(device, listener);
            }
        });
    }

    /**
     * Removes the whole container folder and any v1 root backup for this account.
     */
    public static Task<Void> deleteBackupTestOnly(GoogleAccountCredential credential, String containerName) {
        final Drive drive = getDriveService(credential);
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                BackupTools backupTools = new BackupTools(drive, containerName);
                backupTools.testDeletePhoneFolder();

                return null;
            }
        });
    }

    /**
     * STOP_BACKOFF means a failing token request is not retried with delays.
     */
    public static GoogleAccountCredential getGoogleAccountCredential() {
        return GoogleAccountCredential
                .usingOAuth2(KyteSDK.appContext, Arrays.asList(SCOPES))
                .setBackOff(BackOff.STOP_BACKOFF);
    }

    /**
     * Completes with null when neither a v2 nor a v1 backup exists.
     */
    public static Task<BackupInfo> getLatestBackup(GoogleAccountCredential credential, String containerName) {
        final Drive drive = getDriveService(credential);
        return Task.callInBackground(new Callable<BackupInfo>() {
            @Override
            public BackupInfo call() throws Exception {
                BackupTools backupTools = new BackupTools(drive, containerName);
                return backupTools.getLatestBackup();
            }
        });
    }

    /**
     * The backup argument decides the layout: its version picks v1 or v2 lookup and its fileId is
     * the starting point.
     */
    public static Task<Void> restoreBackup(GoogleAccountCredential credential, String containerName,
                                        BackupInfo backup, RestoreProgressListener listener) {
        final Drive drive = getDriveService(credential);
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                BackupTools backupTools = new BackupTools(drive, containerName);
                backupTools.restoreBackup(backup, listener);

                return null;
            }
        });
    }

    /**
     * Thin wrappers over Drive file calls; each one asks for the same metadata field list, so
     * callers can rely on id, name, properties, parents, times and size being filled in.
     */
    public static class DriveTools {
        public Drive drive;

        public DriveTools(Drive drive) {
            this.drive = drive;
        }

        /**
         * Only the first page is read, so at most 10 matching files come back, and the
         * appDataFolder space keeps results inside the app's hidden storage.
         */
        public final List<File> listFiles(String query) throws IOException {
            FileList response = this.drive.files().list()
                    .setPageSize(10)
                    .setSpaces("appDataFolder")
                    .setQ(query)
                    .setFields("nextPageToken, files(id, name, properties, parents, mimeType, createdTime, modifiedTime, size)")
                    .execute();
            return response.getFiles();
        }

        /**
         * The metadata body carries only properties, so the update sends no name, parents or other
         * fields.
         */
        public File addProperties(String fileId, Map<String, String> props) throws IOException {
            File file = new File();
            file.setProperties(props);

            com.google.api.services.drive.model.File updatedFile = this.drive.files().update(fileId, file)
                    .setFields("id, name, properties, parents, mimeType, createdTime, modifiedTime, size")
                    .execute();

            return updatedFile;
        }

        /**
         * Direct upload is turned off, so the file goes up as a resumable upload in 256 KiB
         * chunks; the library requires the chunk size to be a multiple of 256 KiB.
         */
        public File createFileInFolder(String name, String folderId, final FileContent content, final BackupProgressListener listener) throws IOException {
            File fileMetadata = new File();
            fileMetadata.setName(name);
            fileMetadata.setParents(Collections.singletonList(folderId));

            Drive.Files.Create create = this.drive.files().create(fileMetadata, content)
                    .setFields("id, name, properties, parents, mimeType, createdTime, modifiedTime, size");
            MediaHttpUploader uploader = create.getMediaHttpUploader();

            uploader.setDirectUploadEnabled(false);
            uploader.setChunkSize(256 * 1024);
            boolean fileSupported = uploader.isDirectUploadEnabled();

            // upload progress is mapped onto the 20..80 range of the overall backup
            uploader.setProgressListener(new MediaHttpUploaderProgressListener() {
                @Override
                public void progressChanged(MediaHttpUploader uploader) throws IOException {
                    long uploaded = uploader.getNumBytesUploaded();
                    long total = content.getLength();
                    // Example: half uploaded gives getProgress 0.5, floor(60 * 0.5) = 30, reported
                    // as 50.
                    int percent = (int) Math.floor(60 * uploader.getProgress());
                    listener.onProgress(20 + percent, "uploading backup file");
                }
            });

            // Blocks until the last chunk is accepted, so the fixed 80 below follows the last
            // in-progress report.
            File file = create.execute();

            System.out.println("File ID: " + file.getId());
            listener.onProgress(80, "uploaded");

            return file;
        }

        /**
         * The folder mime type is what makes Drive treat the new item as a folder; parentId may be
         * the "appDataFolder" alias.
         */
        public File createFolder(String name, String parentId) throws IOException {
            File folder = new File();
            folder.setName(name);
            folder.setMimeType("application/vnd.google-apps.folder");
            folder.setParents(Collections.singletonList(parentId));

            return this.drive.files()
                    .create(folder)
                    .setFields("id, name, properties, parents, mimeType, createdTime, modifiedTime, size")
                    .execute();
        }

        public void deleteFile(String fileId) throws IOException {
            this.drive.files().delete(fileId).execute();
        }

        public File getFileById(String id) throws IOException {
            return this.drive.files().get(id).setFields("id, name, properties, parents, mimeType, createdTime, modifiedTime, size").execute();
        }

        /**
         * Returns the first listed match, or null when none exists; with duplicate names which one
         * comes first is decided by Drive.
         */
        public File getFileNameInFolder(String name, String folderId, boolean isFolder) throws IOException {

            // escape the name so it cannot break out of the quoted query literal
            String safeName = name == null ? null : name.replace("\\", "\\\\").replace("'", "\\'");
            String query = "('%s' in parents) and (name = '%s') and (%s)";
            // isFolder picks the mime filter, so a folder and a file with the same name are never
            // confused.
            List<File> files = this.listFiles(String.format(query, folderId, safeName, isFolder ? "mimeType = 'application/vnd.google-apps.folder'" : "mimeType != 'application/vnd.google-apps.folder'"));

            if (files != null && files.size() > 0) {
                return files.get(0);
            }

            return null;
        }
    }

    /**
     * Binds one Drive client to one container name; every lookup starts from
     * appDataFolder/<containerName>.
     */
    public static class BackupTools {
        public Drive drive;
        public DriveTools driveTools;
        public String containerName;

        public BackupTools(Drive drive, String containerName) {
            this.drive = drive;
            this.containerName = containerName;
            this.driveTools = new DriveTools(drive);
        }

        /**
         * Deletes every listed child of the container except the one whose id equals its "latest"
         * property, so the container must already carry properties. Only the children returned by
         * one listFiles page are considered on each call.
         */
        public final void cleanUp(File container) throws IOException {

            String msg = "cleanUp : container=" + container.getName() + ", props=" + container.getProperties();

            String latestId = container.getProperties().get("latest");
            for (File file : this.driveTools.listFiles(String.format("('%s' in parents)", container.getId()))) {

                if (file.getId().equals(latestId)) {
                    msg = "cleanUp: keep  " + file.getName() + ", id=" + file.getId().substring(0, 5);
                } else {
                    msg = "cleanUp: delete  " + file.getName() + ", id=" + file.getId().substring(0, 5);

                    this.driveTools.deleteFile(file.getId());
                }
            }
        }

        /**
         * Read-only lookup that returns null when either the container or its backups folder is
         * missing, without creating anything.
         */
        public final File getBackupFolder() throws IOException {
            File appDataFolder = this.driveTools.getFileNameInFolder(this.containerName, "appDataFolder", true);

            if (appDataFolder == null) {
                return null;
            }

            return this.driveTools.getFileNameInFolder("backups", appDataFolder.getId(), true);
        }

        /**
         * Creates each missing level in order, container first and then backups inside it, so the
         * result is never null unless a Drive call fails.
         */
        public final File getOrCreateBackupFolder() throws IOException {
            File appDataFolder = this.driveTools.getFileNameInFolder(this.containerName, "appDataFolder", true);

            if (appDataFolder == null) {
                appDataFolder = this.driveTools.createFolder(this.containerName, "appDataFolder");
            }

            File backupFolder = this.driveTools.getFileNameInFolder("backups", appDataFolder.getId(), true);

            if (backupFolder == null) {
                backupFolder = this.driveTools.createFolder("backups", appDataFolder.getId());
            }

            return backupFolder;
        }

        public BackupInfo createNewBackup(String device, BackupProgressListener listener) throws IOException {
            // Milliseconds since the epoch; the same value names the backup folder and becomes its
            // ts property.
            long ts = new Date().getTime();

            listener.onProgress(0, "getting container");
            File container = this.getOrCreateBackupFolder();
            listener.onProgress(5, "creating backup folder");
            File backup = this.driveTools.createFolder("backup-" + ts, container.getId());

            listener.onProgress(10, "creating db dump");
            // The file at BackupTest.getInputDbPath() is what gets uploaded, so this call has to
            // finish before the path is read.
            BackupTest.dump();

            listener.onProgress(20, "uploading backup");
            String dumpFileName = BackupTest.getInputDbPath();

            // The hash result is discarded and any exception is swallowed, so it never stops the
            // backup.
            try {
                TestUtils.calcSHA1(dumpFileName);
            } catch (Exception ex) {
                //ignore
            }

            String name = MimeTypeMap.getSingleton().getExtensionFromMimeType(dumpFileName);
            FileContent content = new FileContent(name, new java.io.File(dumpFileName));
            File file = this.driveTools.createFileInFolder("backup.db", backup.getId(), content, listener);

            listener.onProgress(80, "adding backup props");
            // size is present because the create call asked for the size field.
            long size = file.getSize();

            HashMap<String, String> props = new HashMap<>();
            props.put("version", "v2");
            props.put("size", Long.toString(size));
            props.put("ts", Long.toString(ts));
            props.put("device", device);

            // Properties go on the backup folder before the container's "latest" points at it, so
            // getV2BackupInfo never follows "latest" to a folder without size and ts.
            File newBackup = this.driveTools.addProperties(backup.getId(), props);

            listener.onProgress(85, "adding container props");
            HashMap<String, String> watermark = new HashMap<>();
            watermark.put("latest", newBackup.getId());

            File newContainer = this.driveTools.addProperties(container.getId(), watermark);

            listener.onProgress(90, "cleaning up");
            // cleanUp runs only after "latest" names the new folder, so the new backup is kept and
            // older ones, including empty folders left by earlier failed uploads, are deleted.
            this.cleanUp(newContainer);
            listener.onProgress(100, "backup complete");

            return new BackupInfo(
                    "v2",
                    newBackup.getId(),
                    ts,
                    size,
                    device);
        }

        /**
         * A v1 backup is the single backup.db file at the app-data root; its timestamp is the
         * modified time, or the created time when that is missing, as epoch milliseconds, and it
         * has no device name.
         */
        public final BackupInfo getV1BackupInfo() throws IOException {
            File file = this.driveTools.getFileNameInFolder("backup.db", "appDataFolder", false);

            if (file == null) {
                return null;
            }

            DateTime ts;

            ts = file.getModifiedTime();

            if (ts == null) {
                ts = file.getCreatedTime();
            }

            String msg = "getV1Backup ts=" + ts + ", name=" + file.getName();
            BackupInfo backup = new BackupInfo("v1", file.getId(), ts.getValue(), file.getSize(), "");

            return backup;
        }

        /**
         * Follows the backups folder's "latest" id to the backup folder and reads its properties;
         * returns null if the folder, its properties or "latest" are missing.
         */
        public final BackupInfo getV2BackupInfo() throws IOException {
            File backupFolder = this.getBackupFolder();

            if (backupFolder == null) {
                return null;
            }

            Map<String, String> props = backupFolder.getProperties();

            if (props == null) {
                return null;
            }

            String latest = props.get("latest");
            if (latest == null) {
                return null;
            }

            File file = this.driveTools.getFileById(latest);

            props = file.getProperties();
            String msg = "getV2Backup : " + props;

            String version = props.get("version");
            // A missing size or ts property reaches Long.parseLong as null and throws
            // NumberFormatException out of the lookup.
            long size = Long.parseLong(props.get("size"));
            long ts = Long.parseLong(props.get("ts"));
            String device = props.get("device");
            // A backup without a device property reports "-".
            device = device == null ? "-" : device;

            BackupInfo backup = new BackupInfo("v2", file.getId(), ts, size, device);

            return backup;
        }

        /**
         * A v2 backup always wins over v1 when both exist.
         */
        public BackupInfo getLatestBackup() throws IOException {
            BackupInfo backup = this.getV2BackupInfo();
            if (backup != null) {
                return backup;
            }

            backup = this.getV1BackupInfo();
            if (backup != null) {
                return backup;
            }

            return null;
        }

        public void restoreBackup(BackupInfo backup, RestoreProgressListener listener) throws IOException {
            String version = backup.version;
            String backupId = backup.fileId;

            File file;
            listener.onProgress(0, "getting backup info");
            // For v1 the fileId is the backup.db file itself; for v2 it is the backup folder, so
            // backup.db is looked up inside it.
            if ("v1".equals(version)) {
                file = this.driveTools.getFileById(backupId);
            } else {
                file = this.driveTools.getFileNameInFolder("backup.db", backupId, false);
            }

            String fileId = file.getId();

            // do download
            listener.onProgress(10, "downloading backup");
            String dumpFileName = BackupTest.getOutputDbPath();
            FileOutputStream fos = new FileOutputStream(dumpFileName);
            BufferedOutputStream out = new BufferedOutputStream(fos);
            try {
                // executeMediaAndDownloadTo streams the file content, not its metadata, into fos;
                // closing out in finally also closes fos even when the download throws.
                Drive.Files.Get downloader = this.drive.files().get(fileId);
                downloader.getMediaHttpDownloader().setProgressListener(new MediaHttpDownloaderProgressListener() {
                    @Override
                    public void progressChanged(MediaHttpDownloader downloader) throws IOException {
                        switch(downloader.getDownloadState()) {
                            case MEDIA_IN_PROGRESS:
                                // Download progress fills 10..90. Example: getProgress 0.25 gives
                                // floor(80 * 0.25) = 20, reported as 30.
                                int percent = (int) Math.floor(80 * downloader.getProgress());
                                listener.onProgress(10 + percent, "downloading backup file");
                                break;
                            case MEDIA_COMPLETE:
                                listener.onProgress(90, "downloaded backup file");
                                break;
                        }
                    }
                });

                downloader.executeMediaAndDownloadTo(fos);
            } finally {
                out.close();
            }

            // Hash result is discarded and any failure is ignored, as in the backup path.
            try {
                String hash = TestUtils.calcSHA1(dumpFileName);
            } catch (Exception ex) {
                //ignore
            }

            SqliteDataLoader.isOnlineActive();
            SqliteDataLoader.isOfflineActive();
            // Waits for the cancellation task before the restore state and setup flags change; an
            // interrupt is only printed and the restore continues.
            Task<String> tasks = SqliteDataLoader.cancelAllOfflineOnlineTask();

            try {
                tasks.waitForCompletion();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            SqliteDataLoader.isOnlineActive();
            SqliteDataLoader.isOfflineActive();

            // Writes RESTORED and clears both the offline and online setup-done flags, after the
            // file is in place at BackupTest.getOutputDbPath().
            SessionManagerHelper.getInstance().setRestoreState(RestoreState.RESTORED);
            SessionManager.getInstance().setIsOfflineSetupDone(false);
            SessionManager.getInstance().setIsOnlineSetupDone(false);

            listener.onProgress(100, "download complete");
        }

        /**
         * Runs cleanUp on the backups folder only if it already exists.
         */
        public void testCleanUp() throws IOException {
            File folder = this.getBackupFolder();
            if (folder != null) {
                this.cleanUp(folder);
            }
        }

        /**
         * Deletes the container folder and the v1 root backup, each only if found, so it can run
         * on an account with neither.
         */
        public void testDeletePhoneFolder() throws IOException {
            File appDataFolder = this.driveTools.getFileNameInFolder(this.containerName, "appDataFolder", true);
            if (appDataFolder != null) {
                this.driveTools.deleteFile(appDataFolder.getId());
            }

            BackupInfo backup = this.getV1BackupInfo();
            if (backup != null) {
                this.driveTools.deleteFile(backup.fileId);
            }
        }
    }

    /**
     * Describes one backup and can travel in a Parcel; ts is epoch milliseconds and size is bytes,
     * and either may be null.
     */
    @DontObfuscate
    public static class BackupInfo implements Parcelable {
        public String version;
        public String fileId;

        public Long ts;
        public Long size;
        public String device;

        public BackupInfo(String version, String fileId, Long ts, Long size, String device) {
            this.version = version;
            this.fileId = fileId;
            this.ts = ts;
            this.size = size;
            this.device = device;
        }

        @Override
        public String toString() {
            // ts is shown through Date's default formatting in the device's time zone.
            String tsStr = this.ts != null ? ("" + new Date(this.ts)) : "null";
            return "BackupInfo{" +
                    "version='" + version + '\'' +
                    ", fileId='" + fileId + '\'' +
                    ", size=" + size +
                    ", device='" + device + '\'' +
                    ", ts=" + tsStr +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is version, fileId, size, device, ts, which differs from the field
            // order; the Parcel constructor must read in exactly this order.
            dest.writeString(this.version);
            dest.writeString(this.fileId);

            // A marker byte of 0 stands for null and 1 means a long follows, so a null Long
            // survives the round trip.
            if (this.size == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte)1);
                dest.writeLong(this.size);
            }

            dest.writeString(this.device);

            if (this.ts == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte)1);
                dest.writeLong(this.ts);
            }
        }

        /**
         * Reads fields back in the same order writeToParcel wrote them, including the null
         * markers.
         */
        public BackupInfo(Parcel in) {
            this.version = in.readString();
            this.fileId = in.readString();
            if (in.readByte() == 0) {
                this.size = null;
            } else {
                this.size = in.readLong();
            }
            this.device = in.readString();
            if (in.readByte() == 0) {
                this.ts = null;
            } else {
                this.ts = in.readLong();
            }
        }

        /**
         * Android finds this static CREATOR field by name when it rebuilds a BackupInfo from a
         * Parcel.
         */
        public static final Creator<BackupInfo> CREATOR = new Creator<BackupInfo>() {
            @Override
            public BackupInfo createFromParcel(Parcel in) {
                return new BackupInfo(in);
            }

            @Override
            public BackupInfo[] newArray(int size) {
                return new BackupInfo[size];
            }
        };
    }

    /**
     * Backup steps report 0, 5, 10, 20, then 20..80 while uploading, then 80, 85, 90 and 100.
     */
    public interface BackupProgressListener {
        void onProgress(int progress, String step);
    }

    /**
     * Restore steps report 0, 10, then 10..90 while downloading, then 90 and 100.
     */
    public interface RestoreProgressListener {
        void onProgress(int progress, String step);
    }

    /**
     * Plain int constants; RESTORED is what restoreBackup passes to setRestoreState.
     */
    public static class RestoreState {
        public static final int NONE = 0;
        public static final int RESTORED = 1;
    }

    /**
     * The context argument only builds the intent; the service is started from KyteSDK.appContext.
     * The container name travels under the "email" extra and the backup key under "phone".
     */
    public static void startBackupInService(Context context, String containerName, String backupKey, String deviceName, boolean appActive) {
        Intent intent = new Intent(context, BackupV2Service.class);
        intent.setAction("ai.kyte.android.BackupV2Service.START_BACKUP");
        intent.putExtra("email", containerName);
        intent.putExtra("phone", backupKey);
        intent.putExtra("device", deviceName);
        intent.putExtra("notify", appActive);
        // From Android O on, a service started with startForegroundService must call
        // startForeground soon after starting, or the system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KyteSDK.appContext.startForegroundService(intent);
        } else {
            KyteSDK.appContext.startService(intent);
        }
    }
}
