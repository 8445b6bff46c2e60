/*
 * Callable that returns the result of h.e for the stored view's context and resource id. When the
 * view's n flag is set, the third argument is h.h for the same context and id; otherwise it is
 * null.
 */
package e.b.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e_2 implements Callable {

    public final LottieAnimationView b;
    public final int a;

    public e_2(LottieAnimationView view, int animationResId) {
        b = view;
        a = animationResId;
    }

    @Override
    public Object call() throws Exception {
        LottieAnimationView view = this.b;
        s_2<g> result;
        if (view.n) {
            Context context = view.getContext();
            int animationResId = this.a;
            result = h.e(context, animationResId, h.h(context, animationResId));
        } else {
            result = h.e(view.getContext(), this.a, null);
        }
        return result;
    }
}
