/*
 * Shows a custom alert explaining that a named permission is needed. One button opens this app's
 * system settings page and another only closes the dialog. The layout is inflated without a
 * parent, and its title and description come from string resources formatted with the permission
 * name. The view is attached to the dialog just before it is shown.
 */
package app.ui.click

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.taltarix.cashbook.R

object PermissionDialog {
    @JvmStatic
    fun showPermissionDialog(context: Context, permissionName: String) {
        val alertDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_settings, null)
        // The dialog is created before the listeners so both click handlers can capture it to
        // dismiss it.
        val alertDialog = AlertDialog.Builder(context).create()
        val positiveButton = alertDialogView.findViewById<Button>(R.id.btnSettingsDialogPositive)
        val negativeButton = alertDialogView.findViewById<TextView>(R.id.btnSettingsDialogNegative)
        val settingsDialogTitle = alertDialogView.findViewById<TextView>(R.id.tvSettingsDialogTitle)
        val settingsDialogDescription = alertDialogView.findViewById<TextView>(R.id.tvSettingsDialogDescription)
        settingsDialogTitle.text = context.getString(R.string.dialog_settings_permission_title, permissionName)
        settingsDialogDescription.text = context.getString(R.string.dialog_settings_permission_description, permissionName)
        positiveButton.setOnClickListener {
            // The package URI built from the context's package name makes the details screen open
            // for this app.
            val settingsIntent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(settingsIntent)
            alertDialog.dismiss()
        }
        negativeButton.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setView(alertDialogView)
        alertDialog.show()
    }
}
