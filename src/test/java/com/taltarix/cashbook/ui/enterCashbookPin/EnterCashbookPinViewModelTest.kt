package com.taltarix.cashbook.ui.enterCashbookPin

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.EnterCashbookPinBinding2
import com.taltarix.cashbook.R
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.component.AnalyticsTraits
import app.login.firebase.FirebaseOtpSender
import app.navigation.lock.AppLockDestination
import app.navigation.lock.AppLockEvent
import app.pin.verify.PinAction
import app.pin.verify.PinError
import app.pin.verify.PinMode
import app.tracking.AnalyticsHelper
import com.google.firebase.auth.FirebaseAuth
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.sharedpref.PassbookConfigImpl
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import com.taltarix.cashbook.ui.appLock.AppLockViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.time.Duration

/** The PIN and app-lock view models on the repositories ApplicationComponent gives them. */
@RunWith(RobolectricTestRunner::class)
class EnterCashbookPinViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val preferences = SharedPreferencesHelperImpl(prefs)
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
    private val sync = SyncWorkManager(testWorkManager(context), preferences)
    private val books = BookRepositoryImpl(database.bookDao(), preferences, sync, api, SaveImageRemote(context, api, preferences))
    private val analytics = AnalyticsHelper(context, books,
        TransactionRepositoryImpl(database.transactionDao(), api, preferences, sync, SaveImageRemote(context, api, preferences), context),
        AnalyticsTraits(context), preferences, ABRepositoryImpl(api, database.abDao(), preferences, PassbookConfigImpl(prefs)))
    private val users = UserRepositoryImpl(context, api, preferences, books, analytics, database, sync)

    @After
    fun close() = database.close()

    private fun pinModel() = EnterCashbookPinViewModel(books, users, FirebaseOtpSender(FirebaseAuth.getInstance()), preferences, analytics)

    @Test
    fun fourWrongTriesLockThePadForSixtySecondsThenTheRightPinOpens() {
        preferences.setPin("1234")
        val model = pinModel().apply { start(PinMode.Verify) }
        assertEquals("1234", model.pendingPin)

        // the way PinEntryHandler answers a wrong entry: the last try locks, the others count down
        repeat(4) { if (model.pinStep == 1) model.onFirstWrongPin() else model.onWrongPin() }
        assertEquals(false, model.showLockView.value)
        assertEquals(PinError.TimerError(60), model.pinErrorMessage.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(PinError.TimerError(1), model.pinErrorMessage.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, model.showLockView.value)
        assertEquals(EnterCashbookPinViewModel.MAX_ATTEMPTS, model.pinStep)

        model.finishPinFlow()
        assertTrue(model.pinActions.value is PinAction.Dismiss)
    }

    @Test
    fun aNewPinTypedTwiceOnTheKeypadIsSavedAndTheLockIsSet() {
        val model = pinModel().apply { start(PinMode.New) }
        val root = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
            .inflate(R.layout.fragment_enter_cashbook_pin, null)
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val binding = EnterCashbookPinBinding2(null, root).apply { lifecycleOwner = screen; setViewModel(model); executePendingBindings() }
        fun keys(view: View): List<Button> =
            if (view is Button) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { keys(g.getChildAt(it)) } }.orEmpty()
        fun type(pin: String) = pin.forEach { digit -> keys(binding.pinLockView).first { it.text == digit.toString() }.performClick() }

        type("2580")
        assertEquals(R.string.confirm_cashbook_pin, model.subtitle.value)
        binding.executePendingBindings()
        type("2580")
        assertEquals("2580", preferences.getPin())
        assertTrue(model.pinActions.value is PinAction.Dismiss)
    }

    @Test
    fun wrongTriesCountDownTheAttemptsLeft() {
        preferences.setPin("1234")
        val model = pinModel().apply { start(PinMode.Remove) }
        model.onWrongPin()
        assertEquals(PinError.AttemptsError(3), model.pinErrorMessage.value)
        assertEquals(true, model.pinResetMessage.value)
    }

    @Test
    fun appLockSwitchSetsAPinWhenOffAndRemovesItWhenOn() {
        val lock = AppLockViewModel(books, preferences, users, analytics)
        lock.onLockSwitchClick()
        assertEquals(AppLockEvent.Navigate(AppLockDestination.EnterCashBookPin(PinMode.New)), lock.navigation.value)

        preferences.setPin("1234")
        lock.refresh()
        assertEquals(true, lock.lockEnabled.value)
        lock.onLockSwitchClick()
        assertEquals(AppLockEvent.Navigate(AppLockDestination.EnterCashBookPin(PinMode.Remove)), lock.navigation.value)
    }
}
