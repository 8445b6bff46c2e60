package com.taltarix.cashbook.ui.settings

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.click.BoolProvider
import com.taltarix.cashbook.R
import com.taltarix.cashbook.RunningApp
import com.taltarix.cashbook.data.idleUntil
import com.taltarix.cashbook.ui.custom.MoreCellView
import com.taltarix.cashbook.ui.custom.MoreSubCellSwitchView
import com.taltarix.cashbook.ui.custom.MoreSubCellView
import org.junit.Assert.assertTrue

/** The views of the settings page that read [title]. */
fun RunningApp.settingsTexts(title: String): List<TextView> {
    fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(fragment<SettingsFragment>().requireView()).filter { it.text.toString() == title }
}

/**
 * Taps the settings cell, switch or button that reads [title] as a user does: its group is opened first
 * when it is closed, and the cell must then show.
 */
fun RunningApp.tapInSettings(title: String) {
    var cell: View = settingsTexts(title).single()
    while (cell !is Button && cell !is MoreCellView && cell !is MoreSubCellView && cell !is MoreSubCellSwitchView) cell = cell.parent as View
    // a cell that the page's data may hide (the passbook flag comes from the database) waits for that data
    (cell as? BoolProvider)?.let { idleUntil { it.check() } }
    var group = cell.parent
    while (group != null && group !is MoreCellView) group = group.parent
    (group as? MoreCellView)?.takeIf { !it.expanded }?.titleView?.performClick()
    idle()
    assertTrue("$title shows and can be tapped", cell.isShown && cell.isEnabled)
    when (cell) {
        is MoreCellView -> cell.titleView.performClick()
        is MoreSubCellSwitchView -> cell.findViewById<View>(R.id.settingsSwitch).performClick()
        is MoreSubCellView -> cell.findViewById<View>(R.id.btnMoreCell).performClick()
        else -> cell.performClick()
    }
    idle()
}
