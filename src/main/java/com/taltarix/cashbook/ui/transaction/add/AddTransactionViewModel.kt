package com.taltarix.cashbook.ui.transaction.add

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.calculator.CalculatorViewModel
import app.component.AmountFormatter
import app.hilt.transaction.add.AddTransactionEvent
import app.hilt.transaction.add.SaveNewEntryCoroutine
import app.hilt.transaction.add.SwitchStatus
import app.hilt.transaction.add.SwitchStyleHolder
import app.hilt.transaction.add.saveEditEntryCoroutine
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsHelper
import app.ui.base.UiEvent
import app.ui.base.UserViewModel
import app.util.NetworkLiveData
import com.taltarix.cashbook.R
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepo
import com.taltarix.cashbook.data.models.db.transaction.PaymentMode
import com.taltarix.cashbook.data.models.db.transaction.Transaction
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper
import com.taltarix.cashbook.data.transaction.repository.TransactionRepository
import com.taltarix.cashbook.data.user.repository.UserRepository
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Add or edit one entry. The amount comes from the calculator, the rest from the form; the save
 * and load steps are SaveNewEntryCoroutine, saveEditEntryCoroutine and loadEntryCoroutine.
 */
class AddTransactionViewModel(
    val transactionRepository: TransactionRepository,
    val amountFormatter: AmountFormatter,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val analyticsHelper: AnalyticsHelper,
    val networkLiveData: NetworkLiveData,
    val entryRepository: InAppReviewsShowingsRepo,
    userRepository: UserRepository,
    val context: Context
) : UserViewModel(userRepository) {

    /**
     * The attachment urls or local file uris of the entry, at most four.
     */
    class AttachmentState(var list: ArrayList<String>? = arrayListOf())

    /**
     * Colour and title of the screen header.
     */
    class HeaderState {
        val color = MutableLiveData<Int>()
        val title = MutableLiveData<String>()

        fun update(color: Int, title: String) {
            this.color.value = color
            this.title.value = title
        }
    }

    val appContext: Context get() = context
    val localizeNumbers = sharedPreferencesHelper.localizeNumbers()
    @JvmField internal val calculatorViewModel = CalculatorViewModel(localizeNumbers)

    var isOut = false
    var isNewEntry = true
    lateinit var transaction: Transaction
    var originalTransaction: Transaction? = null

    val description = MutableLiveData<String>("")
    val date = MutableLiveData<String>()
    val paymentMode = MutableLiveData<String?>(PaymentMode.CASH.value)

    /**
     * The cash / online switch: on is online.
     */
    val switchState = SwitchStyleHolder(
        ContextCompat.getColor(context, R.color.white),
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)),
        ContextCompat.getColor(context, R.color.colorPrimary)
    ) { status ->
        paymentMode.value = (if (status is SwitchStatus.On) PaymentMode.ONLINE else PaymentMode.CASH).value
    }.apply { updateStatus(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)), SwitchStatus.Off) }

    /**
     * The voice remark button is offered only where speech input is switched on.
     */
    val showSpeech = sharedPreferencesHelper.showSpeechRecognition()

    /**
     * The chosen category's name; no category is chosen on this screen yet.
     */
    var category: String? = null
    val amountText = MutableLiveData<String>()
    val amountColor = MutableLiveData<Int>(R.color.transactionIn)
    val headerState = HeaderState()
    val mediator = MediatorLiveData<Any>()

    val attachmentState = AttachmentState()
    val attachmentCount = MutableLiveData<Int?>(0)
    var attachmentStatus = 0
    var attachmentsUploadPending = 0
    val addEvents = MutableLiveData<AddTransactionEvent>()

    var speechPending = false
    var speechDeletePending = false

    /**
     * Set by onEntrySaved: true when the store rating should be asked for before closing.
     */
    var shouldDismiss = false

    fun headerTitle(): String =
        context.getString(if (isOut) R.string.out_entry_of else R.string.in_entry_of, date.value ?: "")

    fun analyticsDate(): AnalyticsHelper.EventDataBuilder =
        AnalyticsHelper.EventDataBuilder().putString("date", date.value)

    suspend fun loadEntry(id: String) = app.hilt.transaction.add.loadEntryCoroutine(this, id)

    fun applyTransaction(transaction: Transaction) {
        this.transaction = transaction
    }

    /**
     * The top recognised phrase is appended to the remark; null ends a cancelled recognition.
     */
    fun onSpeechResult(text: String?) {
        if (text == null) {
            speechPending = false
            analyticsHelper.trackEvent(AnalyticsEvent.SpeechRecognitionFailure, analyticsDate())
            return
        }
        val current = description.value ?: ""
        description.value = if (current.isBlank()) text else "$current $text"
        speechPending = true
        analyticsHelper.trackEvent(AnalyticsEvent.SpeechRecognitionSuccess, analyticsDate())
    }

    /**
     * After a save the rating is asked for at most once every 30 days, from the third entry on.
     */
    suspend fun onEntrySaved(transaction: Transaction) {
        val last = entryRepository.getMostRecentInAppReviewShowingDate()
        shouldDismiss = transactionRepository.getEntriesCount() >= 3 &&
            (last == null || Date().time - last > 30L * 24 * 60 * 60 * 1000)
    }

    /**
     * The save button: a new entry is added, a loaded one is updated.
     */
    fun save() {
        viewModelScope.launch {
            if (isNewEntry) SaveNewEntryCoroutine(this@AddTransactionViewModel).run()
            else saveEditEntryCoroutine(this@AddTransactionViewModel)
        }
    }

    fun close() {
        mutableEvents.postValue(UiEvent.Dismiss())
    }
}
