package com.taltarix.cashbook.data.passbook.local

import android.content.Context
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.passbook.transaction.TransactionEntry
import com.taltarix.cashbook.data.ApiClient
import com.taltarix.cashbook.data.CashbookDatabase
import com.taltarix.cashbook.data.imageupload.SaveImageRemote
import com.taltarix.cashbook.data.models.db.User
import com.taltarix.cashbook.data.models.responses.DeviceModel
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.data.sync.SyncWorkManager
import com.taltarix.cashbook.data.testWorkManager
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl
import com.taltarix.kytesdk.sms_models.Transaction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class PassbookRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, CashbookDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private fun <T> LiveData<T>.await(): T {
        observeForever {}
        val end = System.currentTimeMillis() + 10_000
        while (value == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun smsTransactionsAreListedAndTheSelectedOnesAddedToTheCurrentBook() = runBlocking {
        val preferences = SharedPreferencesHelperImpl(context.getSharedPreferences("passbook", Context.MODE_PRIVATE))
        preferences.saveLoginData(DeviceModel().apply { deviceId = "d1"; token = "tok" }, User("u1", "9876543210", "+91", false), "b1")
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiClient::class.java)
        val entries = TransactionRepositoryImpl(database.transactionDao(), api, preferences,
            SyncWorkManager(testWorkManager(context), preferences), SaveImageRemote(context, api, preferences), context)
        val passbook = PassbookRepositoryImpl(database.PassbookDao(), preferences)

        // as the SMS engine hands them over, and again on the next load
        val sms = listOf(
            Transaction("a1", "debit", "acc", "{\"amount\":\"INR 1,250.50\"}", 1_700_000_000_000, "upi", "Rs 1250.50 debited").apply { senderName = "Bank A" },
            Transaction("a2", "credit", "acc", "{\"amount\":\"300\"}", 1_700_000_100_000, null, "Rs 300 credited").apply { senderName = "Bank B" }
        )
        passbook.insertEntries(sms)
        passbook.insertEntries(sms)

        val listed = passbook.getTransactions().await()
        assertEquals(listOf(300.0, -1250.5), listed.map { it.amount })
        assertEquals(listOf("Bank A", "Bank B"), passbook.distinctBanks.await().map { it.senderName })

        val debit = listed[1]
        entries.addBulkPassbookTransactions(listOf(TransactionEntry(debit, true, true, ObservableField(true))))
        assertEquals(listOf(debit.id), passbook.addedTransactions().await())
        val entryId = passbook.getCashbookTransactionId(debit.id)!!
        assertEquals(-1250.5, entries.getNonLiveEntry(entryId).amount, 0.0)
        assertEquals("b1", entries.getNonLiveEntry(entryId).bookId)
    }
}
