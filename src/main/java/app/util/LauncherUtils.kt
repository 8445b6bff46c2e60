/*
 * Finds which app handles the home screen and keeps a list of launcher package names.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

object LauncherUtils {

    val launcherPackages = listOf(
        "com.miui.home",
        "com.mi.android.globallauncher"
    )

    /**
     * Returns null when nothing resolves. When no default home app is set, the resolved activity
     * can be the system chooser, and its package is returned instead.
     */
    fun getDefaultLauncherPackage(context: Context): String? {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)

        val resolveInfo: ResolveInfo? =
            context.packageManager.resolveActivity(
                homeIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

        return resolveInfo?.activityInfo?.packageName
    }
}
