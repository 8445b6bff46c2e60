/*
 * Copies an asset into app-private storage only when the target file does not exist yet, and
 * builds absolute paths under the app's files directory. The copy streams in 1 KB chunks. On an
 * I/O failure both streams are closed with close errors ignored, and the partial target is deleted
 * so that a later call retries instead of finding a file already there.
 */
package com.taltarix.kytesdk.utils;

import android.content.res.AssetManager;

import com.taltarix.kytesdk.KyteSDK;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsToInternal {

    public static void copyToInternalStorageFromAssestsIfRequired(String assetFilePath, String internalFilePath) {
        File internalFile = new File(internalFilePath);
        // Existence alone counts as done: a file already at that path, whatever its size or
        // content, is never overwritten.
        if (internalFile.exists()) {
            return;
        }
        AssetManager am = KyteSDK.appContext.getAssets();
        InputStream is = null;
        OutputStream os = null;
        byte[] data = new byte[1024];
        int count;
        try {
            is = am.open(assetFilePath);
            os = new FileOutputStream(new File(internalFilePath));
            // read returns -1 at end of stream; only count bytes are written each pass, because
            // the last chunk is usually shorter than 1024.
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }
            is.close();
            os.flush();
            os.close();
            if (Logtag.isEvent) {
            }
        } catch (IOException e) {
            closeQuietly(is);
            closeQuietly(os);
            internalFile.delete();
            if (Logtag.isEvent) {
            }
            e.printStackTrace();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Resolves the name against getFilesDir without creating anything, e.g. "a.db" gives the
     * absolute path of a.db inside the files directory.
     */
    public static String getInternalFilePath(String filename) {
        File outputDir = KyteSDK.appContext.getFilesDir();
        File outputFile = new File(outputDir, filename);

        return outputFile.getAbsolutePath();
    }


    public static void test() {
        File fInt1 = KyteSDK.appContext.getFilesDir();
        File fInt2 = new File("/data/data/" + KyteSDK.appContext.getPackageName());

        for (File f : fInt1.listFiles()) {
            String s = "1f:" + f;
        }
        for (File f : fInt1.listFiles()) {
            String s = "2f:" + f;
        }
    }
}
