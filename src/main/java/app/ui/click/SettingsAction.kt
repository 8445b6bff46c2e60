/*
 * Empty marker type; TransactionDeleteListener casts its holder to ItemStateListener before use.
 */
package app.ui.click

interface SettingsAction {
}
