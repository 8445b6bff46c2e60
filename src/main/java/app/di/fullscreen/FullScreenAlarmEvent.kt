/*
 * Events a full-screen alarm emits: close the screen, or start a cash-in or cash-out entry.
 */
package app.di.fullscreen

import app.event.Event2

sealed class FullScreenAlarmEvent : Event2() {
  class Dismiss : FullScreenAlarmEvent()
  class CashIn : FullScreenAlarmEvent()
  class CashOut : FullScreenAlarmEvent()
}
