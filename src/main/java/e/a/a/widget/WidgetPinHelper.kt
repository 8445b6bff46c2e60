/*
 * Decides whether to offer pinning the widget, asking the system and excluding launchers listed in
 * LauncherUtils.
 */
package e.a.a.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build

import app.util.LauncherUtils

object WidgetPinHelper {

    val launcherPackages = LauncherUtils.launcherPackages

    fun isAddWidgetSupported(context: Context): Boolean {
        // The version check comes first, so the pin-support query, added in API 26, is never
        // reached on older devices.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (context.getSystemService(AppWidgetManager::class.java) as AppWidgetManager)
            .isRequestPinAppWidgetSupported
                && !launcherPackages.contains(LauncherUtils.getDefaultLauncherPackage(context)))
    }
}
