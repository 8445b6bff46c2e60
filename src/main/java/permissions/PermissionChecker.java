package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    public Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns true when none of the given permissions is reported as denied (-1);
     * a runtime failure while checking counts as not granted.
     */
    @SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
    public boolean hasPermissions(String... permissions) {
        // An empty permissions array skips the loop and returns true.
        try {
            for (String permission : permissions) {
                // Only a result of exactly -1 stops the loop; every other value counts as granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        } catch (RuntimeException unused) {
            return false;
        }
    }
}
