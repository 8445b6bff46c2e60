/*
 * A single callback, invoked when the user confirms.
 */
package ui.alarm.dialog

interface AlarmDismissListener {
  fun onConfirm()
}
