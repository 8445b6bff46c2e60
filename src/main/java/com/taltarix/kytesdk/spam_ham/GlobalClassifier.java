/*
 * Fetches a classifier model over HTTPS into a temporary file, and separately loads the bundled
 * model into the global spam classifier. The download writes to tempModelPath while the loader
 * reads originalModelPath, which it first fills from the app assets when required. A blank file or
 * invalid JSON leaves Globals.spamClassifier as it was.
 */
package com.taltarix.kytesdk.spam_ham;

import com.taltarix.kytesdk.extras.SpamHamClassifier;
import com.taltarix.kytesdk.utils.AssetsToInternal;
import com.taltarix.kytesdk.utils.Globals;
import com.taltarix.kytesdk.utils.TestUtils;
import com.taltarix.kytesdk.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalClassifier {
  /**
   * Both paths are resolved once, when the class is first loaded, under the app's internal
   * storage.
   */
  public static final String originalModelPath = AssetsToInternal.getInternalFilePath("m-original-fixed-v2.json");
  public static final String tempModelPath = AssetsToInternal.getInternalFilePath("temp.json");

  /**
   * Returns true only when the server answers 200 and the whole body has been written; any other
   * status or any exception returns false.
   */
  public boolean downloadClassifierGzip(String urlStr) {
    FileOutputStream fos = null;
    HttpsURLConnection con = null;
    InputStream inputStream = null;
    try {
      URL url = new URL(urlStr);
      // The cast assumes an https URL; for a plain http URL it throws ClassCastException, which
      // the generic catch turns into false.
      con = (HttpsURLConnection) url.openConnection();

      con.setRequestMethod("GET");
      con.setDoOutput(false);
      con.setRequestProperty("Accept-Encoding", "gzip");
      con.connect();

      int status = 0;
      status = con.getResponseCode();

      boolean gzipped = false;
      Map<String, List<String>> headerFields = con.getHeaderFields();
      Set<String> keys = headerFields.keySet();
      for (String key : keys) {
        String msg = key + "=" + headerFields.get(key);
      }

      // Gzip is decided from the Content-Encoding header, compared case-insensitively, not from
      // the Accept-Encoding request, since the server may ignore that request.
      List<String> ceList = headerFields.get("Content-Encoding");
      if (ceList != null && ceList.size() > 0) {
        for (String encoding : ceList) {
          if (encoding.equalsIgnoreCase("gzip")) {
            gzipped = true;
          }
        }
      }

      if (status == HttpURLConnection.HTTP_OK) {
        File msgFile = new File(tempModelPath);
        fos = new FileOutputStream(msgFile);

        inputStream = con.getInputStream();
        if (gzipped) {
          // Only a gzip-encoded response is wrapped, so the file always receives the decoded model
          // text.
          inputStream = new GZIPInputStream(inputStream);
        }
        int c = 0;
        byte[] buffer = new byte[1024];
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((c = inputStream.read(buffer)) > 0) {
          fos.write(buffer, 0, c);
        }
        fos.close();

      } else {
        return false;
      }

    } catch (MalformedURLException e) {
      e.printStackTrace();
      return false;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } catch (Exception e) {
      return false;
    } finally {
      // Runs on every path, including the early returns, so the stream, connection and file are
      // released; closing fos again after the earlier close has no effect.
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (con != null) {
        con.disconnect();
      }
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return true;
  }

  /**
   * Makes sure the asset copy exists in internal storage, reads it and replaces
   * Globals.spamClassifier only when the text is non-blank and parses as JSON.
   */
  public void loadClassifierToGlobals() {
    String source2LocalFileName = GlobalClassifier.originalModelPath;

    String assetFileName = "m-original-fixed-v2.json";
    AssetsToInternal.copyToInternalStorageFromAssestsIfRequired(assetFileName, source2LocalFileName);

    try {
      String modelsString = TestUtils.readTextFile(source2LocalFileName);
      if (!Utility.isBlank(modelsString)) {
        JSONObject modelsObj = new JSONObject(modelsString);
        Globals.spamClassifier = new SpamHamClassifier(modelsObj);
      }
    } catch (JSONException e) {
      // A parse failure is printed and swallowed, so callers get no signal and the previous
      // classifier stays in place.
      e.printStackTrace();
    }

  }
}
