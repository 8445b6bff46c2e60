/*
 * Empty marker type; SettingsItemClickListener casts its ClickAction to ItemValueListener before
 * use.
 */
package app.ui.click

interface ClickAction {
}
