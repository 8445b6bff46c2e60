/*
 * Shows the platform date-picker dialog for a caller and sends the user's choice back through a
 * callback. openDatePicker works on yyyy-MM-dd strings and showDatePicker on Date objects, but
 * both follow the same steps: build the dialog on an initial date, optionally add a neutral button
 * that reports null, route cancel to onCancel, apply min and max limits and an optional custom
 * title, then show it. Neither keeps state between calls.
 */
package com.taltarix.cashbook.ui.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import com.taltarix.cashbook.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarHelper {

    // Dates are passed and returned as yyyy-MM-dd strings
    fun openDatePicker(
        context: Context,
        maxDate: String = "",
        date: String = "",
        minDate: String = "",
        showRemoveButton: Boolean = true,
        title: String? = null,
        onCancel: (() -> Unit)? = null,
        action: (String?) -> Unit
    ) {
        // This one Calendar is reused: it first holds maxDate, then the preselected date, and
        // later minDate, so when date is empty the dialog opens on maxDate, or on today if maxDate
        // is empty too.
        val cal = Calendar.getInstance()
        var maxDateInMillis = 0L

        // Each date string needs at least ten characters with digits at positions 0–3, 5–6 and
        // 8–9, or subSequence or toInt throws; the month is made zero-based, so "03" becomes index
        // 2, and only the date fields change, so the millis keep the current time of day.
        if (maxDate.isNotEmpty()) {
            cal[maxDate.subSequence(0, 4).toString().toInt(),
                    maxDate.subSequence(5, 7).toString().toInt() - 1] =
                maxDate.subSequence(8, 10).toString().toInt()
            maxDateInMillis = cal.timeInMillis
        }

        if (date.isNotEmpty()) {
            cal[date.subSequence(0, 4).toString().toInt(), date.subSequence(5, 7).toString()
                .toInt() - 1] = date.subSequence(8, 10).toString().toInt()
        }

        // The picker reports a zero-based month, so one is added back and each field is
        // zero-padded with US digits; month index 0 and day 7 end the string as -01-07.
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate =
                    String.format(Locale.US, "%04d", year) + "-" + String.format(
                        Locale.US,
                        "%02d",
                        monthOfYear + 1
                    ) + "-" + String.format(Locale.US, "%02d", dayOfMonth)
                action(selectedDate)
            },
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )

        // The neutral button calls action with null so the caller can clear its value; it is
        // labelled with the transaction_remove_reminder string.
        if (showRemoveButton) {
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                context.resources.getString(R.string.transaction_remove_reminder)
            ) { _, _ ->
                action(null)
            }
        }

        // Cancelling, by back press or outside tap, only runs onCancel; action is not called.
        datePickerDialog.setOnCancelListener { onCancel?.invoke() }

        // Custom title view for the dialog
        if (!title.isNullOrEmpty()) {
            val titleView =
                LayoutInflater.from(context).inflate(R.layout.view_date_picker_title, null)
            titleView.findViewById<TextView>(R.id.tvTitle).text = title
            datePickerDialog.setCustomTitle(titleView)
        }
        if (maxDate.isNotEmpty()) {
            datePickerDialog.datePicker.maxDate = maxDateInMillis
        }

        var minDateInMillis = 0L

        // minDate is parsed only after the dialog has read its initial date from cal, so
        // overwriting cal here leaves the opening date unchanged.
        if (minDate.isNotEmpty()) {
            cal[minDate.subSequence(0, 4).toString().toInt(),
                    minDate.subSequence(5, 7).toString().toInt() - 1] =
                minDate.subSequence(8, 10).toString().toInt()
            minDateInMillis = cal.timeInMillis
        }

        if (minDate.isNotEmpty()) {
            datePickerDialog.datePicker.minDate = minDateInMillis
        }
        datePickerDialog.show()
    }


    /**
     * Same dialog as openDatePicker, but dates are Date objects, each limit is applied only when
     * non-null and the title comes from a string resource.
     */
    fun showDatePicker(
        context: Context,
        maxDate: Date? = null,
        date: Date? = null,
        minDate: Date? = null,
        addRemoveButton: Boolean = false,
        @StringRes resourceString: Int? = null,
        onCancel: (() -> Unit)? = null,
        action: (Date?) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // A null date leaves the calendar at the current moment, so the picker opens on today.
        date?.let { calendar.time = it }

        val dialog = DatePickerDialog(
            context,
            R.style.ThemeOverlay_MaterialComponents_MaterialCalendar,
            { _, year, month, day ->
                val actionCal = Calendar.getInstance()
                // Only year, month and day are set on a fresh Calendar, so the returned Date
                // carries the time of day at which the user picked, not midnight.
                actionCal.set(year, month, day)
                val newDate = actionCal.time
                action(newDate)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        if (addRemoveButton) {
            dialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                context.resources.getString(R.string.transaction_remove_reminder)
            ) { _, _ ->
                action(null)
            }
        }
        dialog.setOnCancelListener { onCancel?.invoke() }
        maxDate?.time?.let { dialog.datePicker.maxDate = it }
        minDate?.time?.let { dialog.datePicker.minDate = it }
        resourceString?.let {
            // Custom title view for the dialog
            val customTitle =
                LayoutInflater.from(context).inflate(R.layout.view_date_picker_title, null)
            customTitle.findViewById<TextView>(R.id.tvTitle).setText(it)
            dialog.setCustomTitle(customTitle)
        }
        dialog.show()
    }

}
