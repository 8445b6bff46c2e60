/*
 * Backs each row of the book chooser: it formats how long ago a book was last opened, marks the
 * row whose id matches the stored current book, and turns edit, delete, menu-shown and switch
 * gestures into events on the shared LiveData plus analytics events. Switching stores the new book
 * id first, then updates the last-opened time in a coroutine on the given scope, refreshes the
 * add-transaction widget by broadcast and finally posts a dismiss event. Setting event.value
 * directly means these handlers must run on the main thread.
 */
package com.taltarix.cashbook.ui.book.change

import analytics.AnalyticsHelper
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.entities.book.models.BookChooseDTO
import com.taltarix.cashbook.data.entities.bookProperties.repository.BookPropertiesRepository
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.utils.IdGenerator
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider
import events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.ChangeBookAnalyticsEvent

class ChangeBookItemActionsImpl(
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val event: MutableLiveData<UiEvent>,
    private val bookPropertiesRepository: BookPropertiesRepository,
    private val viewModelScope: CoroutineScope
) : ChangeBookItemActions {

    override fun getLastOpenedString(book: BookChooseDTO, context: Context): String {
        // Integer division truncates, so 90 minutes (5,400,000 ms / 3,600,000) gives 1 hour, and
        // days, months and years are likewise floored from the hour count.
        val diffHours =
            (IdGenerator.currentTimeInMillis() - book.lastOpened) / MILLISECONDS_TO_HOURS
        val diffInDays = diffHours / HOURS_PER_DAY
        val diffInMonths = diffInDays / DAYS_PER_MONTH
        val diffInYears = diffInDays / DAYS_PER_YEAR
        return when {
            // Zero means the book was never opened, so it gets an empty label; this check comes
            // first because the diffs computed from zero would be huge.
            book.lastOpened == 0L -> {
                ""
            }
            // The branches test growing limits, so the first match wins: 30 hours fails the 1 and
            // 24 hour checks and lands on yesterday at 48.
            diffHours <= RECENTLY_HOUR_LIMIT -> {
                context.getString(R.string.book_choose_opened_recently)
            }
            diffHours <= HOURS_PER_DAY -> {
                context.getString(R.string.book_choose_opened_hours_ago, diffHours.toString())
            }
            diffHours <= YESTERDAY_HOUR_LIMIT -> {
                context.getString(R.string.book_choose_opened_yesterday)
            }
            // Only reached from 49 hours on, so this covers 2 to 30 days; 100 hours gives 4 days.
            diffInDays <= DAYS_PER_MONTH -> {
                context.getString(R.string.book_choose_opened_days_ago, diffInDays.toString())
            }
            // Covers 31 to 365 days, shown as days / 30 months, so 200 days reads as 6 months and
            // 365 days as 12 months.
            diffInDays <= DAYS_PER_YEAR -> {
                context.getString(R.string.book_choose_opened_months_ago, diffInMonths.toString())
            }
            else -> {
                // Past 365 days the count is days / 365, so 800 days gives 2 years.
                context.getString(R.string.book_choose_opened_years_ago, diffInYears.toString())
            }
        }
    }

    override fun isSelected(bookId: String): Boolean {
        return bookId == sharedPreferencesHelper.getCurrentBookId()
    }

    override fun onEditClick(bookId: String) {
        event.value =
            ChangeBookEvent.Navigate(ChangeBookEvent.ChangeBookDestination.EditBook(bookId))
        analyticsHelper.trackEvent(ChangeBookAnalyticsEvent.EditBookClicked)
    }

    override fun onDeleteClick(bookId: String) {
        event.value =
            ChangeBookEvent.Navigate(ChangeBookEvent.ChangeBookDestination.DeleteBook(bookId))
        analyticsHelper.trackEvent(ChangeBookAnalyticsEvent.DeleteBookClicked)
    }

    override fun onPopupShow() {
        analyticsHelper.trackEvent(ChangeBookAnalyticsEvent.BookMenuShown)
    }

    override fun onSwitchBook(bookId: String, context: Context) {
        // The id is stored synchronously, so isSelected reports the new book right away, before
        // the coroutine below finishes.
        sharedPreferencesHelper.setBookId(bookId)
        // Fire-and-forget: the dismiss event is posted without waiting for this update to
        // complete.
        viewModelScope.launch {
            bookPropertiesRepository.updateLastOpened()
        }
        analyticsHelper.trackEvent(ChangeBookAnalyticsEvent.BookSwitched)
        context.sendBroadcast(AddTransactionWidgetProvider.createUpdateIntent(context))
        event.value = ChangeBookEvent.Dismiss()
    }

    companion object {
        /**
         * 3,600,000 milliseconds per hour, which fits in an Int.
         */
        private const val MILLISECONDS_TO_HOURS = 1000 * 60 * 60
        private const val HOURS_PER_DAY = 24
        private const val YESTERDAY_HOUR_LIMIT = HOURS_PER_DAY * 2
        private const val DAYS_PER_MONTH = 30
        private const val DAYS_PER_YEAR = 365
        private const val RECENTLY_HOUR_LIMIT = 1
    }
}
