/*
 * Callbacks for the two actions on a full-screen alarm: snooze and dismiss.
 */
package app.di.fullscreen

interface FullScreenAlarmActions {
  fun onSnooze()
  fun onDismiss()
}
