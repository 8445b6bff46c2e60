/*
 * Copies the device's messages into a cache-directory SQLite file and builds a restore list from a
 * second file. dump() reads up to `limit` messages through MessagesTable and rewrites backup.db
 * with them. getCombinedMessagesToRestore() merges the current default messages with the entries
 * DumpUtils.diff reports against restore.db, flags each as restored or not, and sorts the result
 * by date.
 */
package com.taltarix.kytesdk.ui.backup;

import com.taltarix.kytesdk.KyteSDK;
import com.taltarix.kytesdk.sms_models.CoreDatabaseHelper;
import com.taltarix.kytesdk.sms_models.CoreMessage;
import com.taltarix.kytesdk.sms_models.CoreMessageTable;
import com.taltarix.kytesdk.sms_models.DefaultMessageTable;
import com.taltarix.kytesdk.sms_models.Message;
import com.taltarix.kytesdk.sqlite.MessagesTable;
import com.taltarix.kytesdk.utils.DumpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BackupTest {
    public static final String LOGTAG = "``BackupTest";

    /**
     * Caps how many rows each read below returns, here 100000.
     */
    public final static int limit = 100000;

    /**
     * Both database paths sit in the app cache directory, so KyteSDK.appContext must already be
     * set.
     */
    public static String getDbDirectory() {
        return KyteSDK.appContext.getCacheDir().getAbsolutePath();
    }

    public static String getInputDbPath() {
        return getDbDirectory() + "/" + "backup.db";
    }

    public static String getOutputDbPath() {
        return getDbDirectory() + "/" + "restore.db";
    }

    /**
     * clearAll runs before insertAll, so each dump replaces the table's rows, and the returned
     * count is read back from the file after the write.
     */
    public static String dump() {
        String path = getInputDbPath();
        CoreDatabaseHelper dbHelper = new CoreDatabaseHelper(KyteSDK.appContext, path);
        List<CoreMessage> messageList = MessagesTable.getInstance().readAllCore(KyteSDK.appContext,limit);

        for (CoreMessage s:messageList) {
            s.toString().hashCode();
        }

        CoreMessageTable.clearAll(dbHelper);
        CoreMessageTable.insertAll(dbHelper, messageList);

        List<CoreMessage> messageList1 = CoreMessageTable.readAll(dbHelper,limit);

        for (CoreMessage s:messageList1) {
            s.toString().hashCode();
        }
        return "dumped " + messageList1.size() + " items to " + path;
    }


    public static List<Message> getCombinedMessagesToRestore() throws Exception {

        String path = getOutputDbPath();
        // Fails early with the missing path instead of opening a helper on a file that is not
        // there.
        if (!DumpUtils.checkIfExists(path)) {
            throw new Exception("FILE NOT FOUND " + path);
        }
        List<CoreMessage> fromList =  DefaultMessageTable.readAll(KyteSDK.appContext,limit);
        fromList.size();

        CoreDatabaseHelper dbHelperTo = new CoreDatabaseHelper(KyteSDK.appContext, path);
        List<CoreMessage> toList = CoreMessageTable.readAll(dbHelperTo,limit);
        fromList.size();
        // Only the messages in this diff are added with restored set to 1; every current message
        // is added with 0.
        List<CoreMessage> diff = DumpUtils.diff(fromList, toList);
        diff.size();
        List<Message> deltaList = new ArrayList<>();
        for (CoreMessage m : fromList) {
            Message message = new Message(m);
            message.setRestored(0);
            deltaList.add(message);
        }
        for (CoreMessage m : diff) {
            Message message = new Message(m);
            message.setRestored(1);
            deltaList.add(message);
        }
        deltaList.size();

        // Sorts by getDate ascending. Collections.sort is stable, so on equal dates a current
        // message, added first, stays ahead of a restored one.
        Collections.sort(deltaList, new Comparator<Message>() {
            @Override
            public int compare(Message m1, Message m2) {
                if (m1.getDate() < m2.getDate()) {
                    return -1;
                } else if (m1.getDate() > m2.getDate()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return deltaList;
    }


}
