package e.b.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g {
    public Map<String, List<e.b.a.b0.l.e_2>> c_4;
    public Map<String, n_2> d;
    public Map<String, e.b.a.b0.c> e_4;
    public List<e.b.a.b0.h> f;
    public i.f.i_2<e.b.a.b0.d> g;
    public i.f.e_2<e.b.a.b0.l.e_2> h;
    public List<e.b.a.b0.l.e_2> i;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final v_2 a = new v_2();
    public final HashSet<String> b = new HashSet<>();
    public int o = 0;

    /**
     * Each warning is logged every time but stored once, since b is a set.
     */
    public void a(String warning) {
        e.b.a.e0.c.b(warning);
        b.add(warning);
    }

    /**
     * Truncated to whole units: l=90, k=30, m=30 gives 60 / 30 * 1000 = 2000. With m zero the
     * float result is Infinity (cast to Long.MAX_VALUE), or NaN (cast to 0) if c() is also zero.
     */
    public float b() {
        return (long) (c() / m * 1000.0F);
    }

    public float c() {
        return l - k;
    }

    /**
     * Case-insensitive; the first match in list order wins, and null is returned when none
     * matches.
     */
    public e.b.a.b0.h d(String searchName) {
        int size = f.size();
        for (int index = 0; index < size; index++) {
            e.b.a.b0.h item = f.get(index);
            boolean matches;
            String name = item.a;
            if (item.a.equalsIgnoreCase(searchName)) {
                matches = true;
            } else if (item.a.endsWith("\r")) {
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

    public e.b.a.b0.l.e_2 e(long id) {
        return h.g(id, null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (e.b.a.b0.l.e_2 entry : i) {
            sb.append(entry.a("\t"));
        }
        return sb.toString();
    }

}
