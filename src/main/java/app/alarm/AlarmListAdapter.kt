/*
 * Shows alarms in a RecyclerView, inflating one data-bound row per alarm. List updates are diffed
 * first by alarm id and then by full equality, so only changed rows rebind. Each bind hands the
 * row its alarm, the toggle callback as its state handler, and a click listener that wraps the
 * item callback together with that alarm.
 */
package app.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAlarmBinding
import app.ui.avatar.ValueCallback
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.Alarm

class AlarmListAdapter(
  private val toggleCallback: ToggleCallback,
  private val itemClickListener: ValueCallback<Alarm>
) : ListAdapter<Alarm, AlarmListAdapter.AlarmViewHolder>(DIFF_CALLBACK) {

  interface ToggleCallback {
    fun onToggle(alarm: Alarm)
  }

  class AlarmViewHolder(val binding: ItemAlarmBinding) : RecyclerView.ViewHolder(binding.root)

  companion object {
    val DIFF_CALLBACK = AlarmDiffCallback()
  }

  class AlarmDiffCallback : DiffUtil.ItemCallback<Alarm>() {
    /**
     * Matching on id alone lets an edited alarm keep its row and animate as a change rather than a
     * remove plus insert.
     */
    override fun areItemsTheSame(oldItem: Alarm, newItem: Alarm): Boolean {
      return newItem.id == oldItem.id
    }

    override fun areContentsTheSame(oldItem: Alarm, newItem: Alarm): Boolean {
      // Relies on Alarm's equals; any field it compares that differs triggers a rebind.
      return newItem == oldItem
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView attaches the row itself.
    val binding = DataBindingUtil.inflate<ItemAlarmBinding>(
      layoutInflater,
      R.layout.item_alarm,
      parent,
      false
    )
    return AlarmViewHolder(binding)
  }

  override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
    val alarm = getItem(position)
    // The listener is rebuilt on every bind, so a recycled row reports the alarm now at its
    // position rather than the one it first showed.
    holder.binding.root.setOnClickListener(AlarmClickListener(itemClickListener, alarm))
    holder.binding.setAlarm(alarm)
    holder.binding.setAlarmState(toggleCallback)
  }
}
