/*
 * a ignores name, decrements the static counter a only while it is positive (2 becomes 1, 0 stays
 * 0), and returns 0.
 */
package e.b.a;

public class d {
    public static int a;
    public static volatile com.airbnb.lottie.network.NetworkFetcher b;
    public static volatile com.airbnb.lottie.network.NetworkCache c;

    public static float a(String name) {
        int depth = d.a;
        if (depth > 0) {
            depth--;
            d.a = depth;
        }
        return 0.0F;
    }
}
