/*
 * Renders a home-screen widget showing today's cash in hand and daily balance, with In and Out
 * buttons that open entry screens through deep links. On each update it wraps the context with the
 * stored locale and loads today's summary from the transaction repository in a main-thread
 * coroutine. It then builds one RemoteViews per placed widget with formatted amounts, sign-based
 * colours, date labels and localized titles. createUpdateIntent builds the broadcast that triggers
 * this update, which DateChangeReceiver sends. The injected fields are lateinit, so reading them
 * before injection throws.
 */
package com.taltarix.cashbook.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository

import app.component.AmountFormatter
import app.component.LocaleContextHelper
import e.a.a.widget.AddTransactionWidgetProviderBase
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddTransactionWidgetProvider : AddTransactionWidgetProviderBase() {

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Builds an explicit update broadcast carrying every currently placed widget id of this
         * provider, so one broadcast refreshes all instances; the array is empty when none are
         * placed.
         */
        @JvmStatic
        fun createUpdateIntent(context: Context): Intent {
            val updateIntent = Intent(context, AddTransactionWidgetProvider::class.java)
            updateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val ids: IntArray = AppWidgetManager.getInstance(context).getAppWidgetIds(
                ComponentName(context, AddTransactionWidgetProvider::class.java)
            )
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            return updateIntent
        }
    }

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var numberUtils: AmountFormatter

    @Inject
    lateinit var transactionRepository: TransactionRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Shrinks the sp size by one per character beyond ten, floored at 3: length 10 gives 16, 13
     * gives 13, and 23 or more gives 3.
     */
    fun getValueTextSize(amount: String): Float {
        val length = amount.length
        return if (length > 10) {
            val newSize = 16 - (length - 10)
            if (newSize < 3) 3f else newSize.toFloat()
        } else {
            16f
        }
    }


    /**
     * The VIEW intent is limited to this app's package so only this app resolves the link;
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent and FLAG_IMMUTABLE
     * keeps the host from changing it.
     */
    fun createDeepLinkPendingIntent(deepLink: String, requestCode: Int, context: Context): PendingIntent {
        val inWidgetDeepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        inWidgetDeepLinkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        inWidgetDeepLinkIntent.putExtra("isWiget", true)
        inWidgetDeepLinkIntent.setPackage(context.packageName)
        return PendingIntent.getActivity(context, requestCode, inWidgetDeepLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Android calls onDisabled when the last instance of this widget is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        analyticsHelper.trackEvent(AnalyticsEvent.WidgetDisabled)
    }


    /**
     * Android calls onEnabled when the first instance of this widget is added.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        analyticsHelper.trackEvent(AnalyticsEvent.WidgetEnabled)
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        // Falls back to the plain context when wrapping returns null, so the strings below still
        // resolve.
        val updatedContext = LocaleContextHelper.wrapContextWithLocale(context) ?: context
        super.onUpdate(updatedContext, appWidgetManager, appWidgetIds)
        // Runs in a new scope on the main dispatcher, starting at once when already on the main
        // thread; nothing cancels it when onUpdate returns.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Today's date in UTC, used as both ends of the summary range
            val todayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            todayFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
            val today = todayFormat.format(Date())
            val data = transactionRepository.getAllDailySummaryNonLive(today, today)
            // Queries all placed ids again instead of using the appWidgetIds argument, so every
            // instance is refreshed.
            val ids = appWidgetManager.getAppWidgetIds(
                ComponentName(updatedContext, AddTransactionWidgetProvider::class.java)
            )
            for (appWidgetId in ids) {
                val views = RemoteViews(
                    updatedContext.packageName,
                    R.layout.view_widget
                )
                // Only the first summary row is used; a null or empty result passes null to
                // format2.
                val cashInHandVal = data?.firstOrNull()?.cashInHand
                val balanceVal = data?.firstOrNull()?.dailyBalance
                val cashTxt = numberUtils.format2(cashInHandVal)
                val balanceTxt = numberUtils.format2(balanceVal)
                // This flag picks the device locale or US for the month and day labels below.
                val useNativeDigit = sharedPreferencesHelper.localizeNumbers()

                views.setTextViewText(R.id.tvWidgetCashInHandValue, cashTxt)
                views.setTextViewText(R.id.tvWidgetTodayBalanceValue, balanceTxt)

                val monthDate = Date(Date().time)
                val monthLocale = if (useNativeDigit) Locale.getDefault() else Locale.US
                val monthFormat: DateFormat = SimpleDateFormat("MMM", monthLocale)
                monthFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
                // The later assignment wins, so the label uses the device time zone while the
                // summary date above uses UTC.
                monthFormat.timeZone = TimeZone.getDefault()
                views.setTextViewText(R.id.tvWidgetDateMonth, monthFormat.format(monthDate))

                val dayDate = Date(Date().time)
                val dayLocale = if (useNativeDigit) Locale.getDefault() else Locale.US
                val dayFormat: DateFormat = SimpleDateFormat("dd", dayLocale)
                dayFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
                dayFormat.timeZone = TimeZone.getDefault()
                views.setTextViewText(R.id.tvWidgetDateNumber, dayFormat.format(dayDate))

                views.setTextViewText(R.id.tvWidgetTodayTitle, updatedContext.getString(R.string.home_today_balance))
                views.setTextViewText(R.id.cashInHandTitle, updatedContext.getString(R.string.home_cash_in_hand))
                views.setTextViewText(R.id.tvWidgetOut, updatedContext.getString(R.string.home_out))
                views.setTextViewText(R.id.tvWidgetIn, updatedContext.getString(R.string.home_in))

                // Sizes come from the formatted text, so separators and symbols count toward its
                // length.
                views.setTextViewTextSize(R.id.tvWidgetCashInHandValue, TypedValue.COMPLEX_UNIT_SP, getValueTextSize(cashTxt))
                views.setTextViewTextSize(R.id.tvWidgetTodayBalanceValue, TypedValue.COMPLEX_UNIT_SP, getValueTextSize(balanceTxt))

                // A null value counts as zero and gets the primary colour; for example, -5.0 gives
                // the debit colour.
                val balanceColor = when {
                    (balanceVal ?: 0.0) > 0.0 -> R.color.creditColor
                    (balanceVal ?: 0.0) < 0.0 -> R.color.debitColor
                    else -> R.color.colorPrimary
                }
                val valueColor = when {
                    (cashInHandVal ?: 0.0) > 0.0 -> R.color.creditColor
                    (cashInHandVal ?: 0.0) < 0.0 -> R.color.debitColor
                    else -> R.color.colorPrimary
                }

                views.setTextColor(R.id.tvWidgetTodayBalanceValue, ContextCompat.getColor(updatedContext, balanceColor))
                views.setTextColor(R.id.tvWidgetCashInHandValue, ContextCompat.getColor(updatedContext, valueColor))

                // Request codes 9 and 10 keep the two button PendingIntents apart.
                views.setOnClickPendingIntent(R.id.btnWidgetIn, createDeepLinkPendingIntent("https://ledger.example/widgetEntry?isOut=false", 9, updatedContext))
                views.setOnClickPendingIntent(R.id.btnWidgetOut, createDeepLinkPendingIntent("https://ledger.example/widgetEntry?isOut=true", 10, updatedContext))

                // Each instance gets its own freshly built RemoteViews.
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

}
