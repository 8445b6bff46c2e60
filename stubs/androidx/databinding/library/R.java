// Stand-in for the DataBinding runtime's resource class androidx.databinding.library.R (no registry
// serves the runtime): its ids are the app's own (res/values/ids_databinding.xml), so the view tags
// the bindings set are real resource ids.
package androidx.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int dataBinding = com.taltarix.cashbook.R.id.dataBinding;
        public static final int textWatcher = com.taltarix.cashbook.R.id.textWatcher;
    }
}
