/*
 * Holds one alarm time as hours and minutes with an on/off flag, enabled by default.
 */
package com.taltarix.cashbook.data.models.db

data class Alarm(
  val id: Long = 0,
  var hours: Int,
  var minutes: Int,
  var enabled: Boolean = true
)
