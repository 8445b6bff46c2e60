package e.b.a;

public class d {
    public static int a;
    public static volatile e.b.a.c0.f b;
    public static volatile e.b.a.c0.e_2 c;

    /**
     * Lowers d.a by one but never below zero; the result is always 0.
     */
    public static float a(String name) {
        int depth = d.a;
        if (depth > 0) {
            depth--;
            d.a = depth;
        }
        return 0.0F;
    }
}
