package com.taltarix.cashbook.data

import android.content.Context
import androidx.room.Room
import androidx.work.WorkerFactory
import app.component.AmountFormatter
import app.component.AnalyticsTraits
import app.tracking.AnalyticsHelper
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl
import com.taltarix.cashbook.data.alarm.AlarmRepositoryImpl
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl
import com.taltarix.cashbook.data.di.ApplicationModule
import com.taltarix.cashbook.data.di.AuthorizationInterceptor
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.passbook.local.PassbookRepositoryImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit

/**
 * The singletons ApplicationComponent builds from ApplicationModule, on an in-memory database, a
 * test WorkManager and a local API host. An [install] gets its own preferences file and the API
 * client ApplicationModule builds (host BuildConfig.MAIN_API_HOST).
 */
class TestGraph(val context: Context, install: String? = null, workerFactory: WorkerFactory? = null) {
    private val module = ApplicationModule()
    val sharedPreferences = install?.let { context.getSharedPreferences(it, Context.MODE_PRIVATE) } ?: module.provideSharedPreferences(context)
    val preferences = module.provideSharedPreferencesHelper(sharedPreferences)
    val passbookConfig = module.providePassbookConfig(sharedPreferences)
    val database: CashbookDatabase = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java)
        .allowMainThreadQueries().build()
    val api: ApiClient = if (install != null) module.provideApiClient(module.provideRetrofit(AuthorizationInterceptor(preferences)))
        else Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
    val workManager = testWorkManager(context, workerFactory)
    val sync = SyncWorkManager(workManager, preferences)
    private val images = SaveImageRemote(context, api, preferences)
    val books = BookRepositoryImpl(database.bookDao(), preferences, sync, api, images)
    val transactions = TransactionRepositoryImpl(database.transactionDao(), api, preferences, sync, images, context)
    val ab = ABRepositoryImpl(api, database.abDao(), preferences, passbookConfig)
    val analytics = AnalyticsHelper(context, books, transactions, AnalyticsTraits(context), preferences, ab)
    val users = UserRepositoryImpl(context, api, preferences, books, analytics, database, sync)
    val passbook = PassbookRepositoryImpl(database.PassbookDao(), preferences)
    val alarms = AlarmRepositoryImpl(database.AlarmDao(), module.provideAlarmScheduler(context))
    val numberUtils: AmountFormatter = module.provideNumberUtils(preferences)

    /** A logged-in user on book "b1", as login leaves the preferences. */
    fun logIn() = apply {
        preferences.saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" },
            User("u1", "9876543210", "+91", false), "b1")
    }

    /** A logged-in user on a new current book with this name; returns the book's id. */
    fun logInWithBook(name: String): String = runBlocking {
        logIn()
        books.addBook(name, null, null).also { preferences.setBookId(it) }
    }
}

/** Idles the main looper until [condition] holds; fails after thirty seconds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
