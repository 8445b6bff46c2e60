/*
 * Holds animation data in public maps and lists, along with a warning set and a
 * PerformanceTracker, and offers lookups over them. The lookups are warning recording, a span and
 * duration computed from k, l and m, case-insensitive marker search, layer lookup by id, and a
 * layer dump in toString. Each method reads fields filled in elsewhere, so those fields must be
 * set before the methods are called.
 */
package e.b.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g {
    public Map<String, List<com.airbnb.lottie.model.layer.Layer>> c_4;
    public Map<String, com.airbnb.lottie.LottieImageAsset> d;
    public Map<String, com.airbnb.lottie.model.Font> e_4;
    public List<com.airbnb.lottie.model.Marker> f;
    public androidx.collection.SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> g;
    public androidx.collection.LongSparseArray<com.airbnb.lottie.model.layer.Layer> h;
    public List<com.airbnb.lottie.model.layer.Layer> i;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final com.airbnb.lottie.PerformanceTracker a = new com.airbnb.lottie.PerformanceTracker();
    /**
     * a(String) logs every warning, but the set stores a repeated warning only once.
     */
    public final HashSet<String> b = new HashSet<>();
    public int o = 0;

    public void a(String warning) {
        com.airbnb.lottie.utils.Logger.warning(warning);
        b.add(warning);
    }

    public float b() {
        // The span is divided by m, multiplied by 1000 and truncated through long, so k 0, l 90
        // and m 30 give 3000. With m 0, a positive span gives Long.MAX_VALUE and a zero span gives
        // 0.
        return (long) (c() / m * 1000.0F);
    }

    public float c() {
        return l - k;
    }

    /**
     * Returns the first marker whose name equals searchName ignoring case, also trying the name
     * with one trailing carriage return removed; it returns null when none match, including for a
     * null searchName.
     */
    public com.airbnb.lottie.model.Marker d(String searchName) {
        int size = f.size();
        for (int index = 0; index < size; index++) {
            com.airbnb.lottie.model.Marker item = f.get(index);
            boolean matches;
            String name = item.getName();
            if (item.getName().equalsIgnoreCase(searchName)) {
                matches = true;
            } else if (item.getName().endsWith("\r")) {
                // Names may carry a trailing carriage return
                matches = name.substring(0, name.length() - 1).equalsIgnoreCase(searchName);
            } else {
                matches = false;
            }
            if (matches) {
                return item;
            }
        }
        return null;
    }

    public com.airbnb.lottie.model.layer.Layer e(long id) {
        // Returns null when no layer has this id.
        return h.get(id, null);
    }

    @Override
    public String toString() {
        // Each layer in i appends its own text with a tab prefix.
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (com.airbnb.lottie.model.layer.Layer entry : i) {
            sb.append(entry.toString("\t"));
        }
        return sb.toString();
    }

}
