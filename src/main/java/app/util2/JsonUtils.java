package app.util2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtils {
    /** The array's values in order; nested arrays become lists too, JSON null becomes null. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toList(JSONArray array) throws JSONException {
        ArrayList<T> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value == org.json.JSONObject.NULL) {
                value = null;
            }
            list.add((T) value);
        }
        return list;
    }

    /** The whole text of an asset, read as UTF-8. */
    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
