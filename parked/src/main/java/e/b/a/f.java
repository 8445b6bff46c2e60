/*
 * Callable that returns the result of h.b for the view's context and the stored asset name. When
 * the view's n flag is set, the third argument is "asset_" plus the name, so "intro.json" gives
 * "asset_intro.json"; otherwise it is null.
 */
package e.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Map;
import java.util.concurrent.Callable;

public class f implements Callable {

    public final LottieAnimationView b;
    public final String a;

    public f(LottieAnimationView view, String assetName) {
        b = view;
        a = assetName;
    }

    @Override
    public Object call() throws Exception {
        LottieAnimationView view = this.b;
        s_2 result;
        if (view.n) {
            Context context = view.getContext();
            String assetName = this.a;
            Map<String, u_2<g>> cache = h.a_4;
            result = h.b(context, assetName, "asset_" + assetName);
        } else {
            result = h.b(view.getContext(), this.a, null);
        }
        return result;
    }
}
