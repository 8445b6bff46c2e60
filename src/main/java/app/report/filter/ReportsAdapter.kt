/*
 * Shows one row per day of transactions in a list adapter backed by the reports view model.
 * DiffUtil matches rows by their date string. Each item is wrapped in a view state that works out
 * the formatted in, out and net totals, an in/out/net type and a short date label. All of these
 * are computed once when the view state is built.
 */
package app.report.filter

import app.component.AmountFormatter
import app.ui.base.BindingListAdapter
import app.pin.AmountType
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.models.db.transaction.TransactionDailyEntity
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import java.text.SimpleDateFormat
import java.util.Locale

class ReportsAdapter(
    val reportsViewModel: ReportsViewModel
) : BindingListAdapter<
        TransactionDailyEntity,
        ReportsAdapter.DailyEntityViewState,
        ReportsViewModel>(ReportsDiffCallback()) {

    /**
     * Every row uses one cell layout, so its resource id serves as the view type for every
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_reports
    }

    class ReportsDiffCallback : DiffUtil.ItemCallback<TransactionDailyEntity>() {

        override fun areContentsTheSame(
            oldItem: TransactionDailyEntity,
            newItem: TransactionDailyEntity
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are the same item when their dates match; if equals then fails, DiffUtil rebinds
         * that row in place instead of removing and inserting it.
         */
        override fun areItemsTheSame(
            oldItem: TransactionDailyEntity,
            newItem: TransactionDailyEntity
        ): Boolean {
            return oldItem.date == newItem.date
        }

    }

    class DailyEntityViewState(
        item: TransactionDailyEntity,
        numberUtils: AmountFormatter,
        useDefaultLocale: Boolean
    ) {
        @JvmField val dailyEntity: TransactionDailyEntity = item

        @JvmField val totalInText: MutableLiveData<String> =
            (item.totalCashIn + item.totalOnlineIn).let(numberUtils::format2).let { MutableLiveData(it) }

        @JvmField val totalOutText: MutableLiveData<String> =
            (item.totalCashOut + item.totalOnlineOut).let(numberUtils::format2).let { MutableLiveData(it) }

        /**
         * The four stored totals are added as they are, so the sign of this sum picks the type
         * below.
         */
        @JvmField val netTotalText: MutableLiveData<String> =
            (item.totalCashIn + item.totalOnlineIn + item.totalCashOut + item.totalOnlineOut)
                .let(numberUtils::format2).let { MutableLiveData(it) }

        /**
         * For example, a sum of 0.0 gives NET, 12.5 gives IN and -3.0 gives OUT.
         */
        @JvmField val totalType: MutableLiveData<AmountType> = (item.totalCashIn + item.totalOnlineIn + item.totalCashOut + item.totalOnlineOut).let {
            when {
                it == 0.0 -> AmountType.NET
                it > 0.0 -> AmountType.IN
                else -> AmountType.OUT
            }
        }.let { MutableLiveData(it) }

        // Stored dates are "yyyy-MM-dd"; the label uses the device locale only when asked to, otherwise US
        @JvmField val dateLabel: String =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).let { sourceFormat ->
                val destFormat = SimpleDateFormat(
                    "dd MMM",
                    if (useDefaultLocale) Locale.getDefault() else Locale.US
                )
                // Parses the stored date and formats it as the day number followed by the short
                // month name.
                destFormat.format(sourceFormat.parse(item.date) ?: "")
            }
    }
}
