/*
 * A click listener fixed to one Alarm at construction; every click passes that same Alarm to the
 * ValueCallback.
 */
package app.alarm

import android.view.View
import app.ui.avatar.ValueCallback
import com.taltarix.cashbook.data.models.db.Alarm

class AlarmClickListener(private val listener: ValueCallback<Alarm>, private val alarm: Alarm) : View.OnClickListener {

  override fun onClick(v: View) {
    listener.accept(alarm)
  }
}
