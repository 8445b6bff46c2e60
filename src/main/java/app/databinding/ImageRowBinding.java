/*
 * Binds an image row by finding three child views by id. It fails with a NullPointerException that
 * names the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltarix.cashbook.R;

public final class ImageRowBinding {

    public ImageRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView iv1, @NonNull final View v1, @NonNull final View v2) {
    }

    /**
     * The view passed in is cast to ConstraintLayout, so a root of any other type throws
     * ClassCastException once all three children are found.
     */
    @NonNull
    public static ImageRowBinding bind(@NonNull final View view) {
        // id tracks the view looked up last, so the error names the missing one
        int id = R.id.iv1;
        final ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.v1;
            final View viewById = view.findViewById(id);
            if (viewById != null) {
                id = R.id.v2;
                final View viewById2 = view.findViewById(id);
                if (viewById2 != null) {
                    return new ImageRowBinding((ConstraintLayout) view, imageView, viewById, viewById2);
                }
            }
        }
        // For example, if iv1 is found but v1 is not, id was last set to v1, so the message
        // carries v1's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
