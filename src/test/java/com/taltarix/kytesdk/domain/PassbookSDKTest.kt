package com.taltarix.kytesdk.domain

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.Telephony
import com.taltarix.kytesdk.data.network.PassbookServiceHelper
import com.taltarix.kytesdk.model.Transaction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passbookserver.PassbookServer
import java.nio.file.Paths
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PassbookSDKTest {

    /** The SMS inbox: a provider on the "sms" authority over an in-memory table with the platform's columns. */
    class Inbox : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person TEXT, date INTEGER, " +
                "date_sent INTEGER, protocol INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER, " +
                "reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER DEFAULT 0, " +
                "sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)")
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            db.query("sms", projection, selection, args, null, null, sortOrder)
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("sms", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun bankSmsInTheInboxShowAsPassbookItemsAndOtherSmsDoNot() {
        val server = PassbookServer.start(0, Paths.get("stubs/passbookserver/passbook-templates.json"))
        System.setProperty(PassbookServiceHelper.API_HOST_PROPERTY, server.url())
        try {
            val context = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(Inbox::class.java, "sms")
            fun sms(address: String, body: String, date: Long) = context.contentResolver.insert(Telephony.Sms.CONTENT_URI,
                ContentValues().apply { put("address", address); put("body", body); put("date", date); put("type", 1) })
            sms("AX-NWBANK", "Rs. 1,500.00 debited from a/c XX1234 on 12-05-24.\nAvl Bal: Rs 8,200.50", 4000)
            // a bank-like text from a person, and a bank's OTP: no passbook items
            sms("+91 98765 43210", "Rs 500 debited from a/c XX1234 on 12-05-24, pay me back", 3000)
            sms("VM-CTBANK", "Dear customer, A/c X5678 credited with INR 250.00 on 11May24", 2000)
            sms("AX-NWBANK", "482913 is your OTP for login", 1000)

            val loaded = LinkedBlockingQueue<List<Transaction>>()
            val listener = object : PassbookListener {
                override fun onPassbookItemsLoaded(txnList: List<Transaction>) { loaded.add(txnList) }
            }
            // the app's start-up in earlier tests of this process added its types already
            PassbookSDK.passbookTypeList.clear()
            PassbookSDK.PassbookBuilder().setPassbookType(PassbookType.Bank).initialize(context)
            PassbookSDK.startProcessing(listener)

            val items = loaded.poll(30, TimeUnit.SECONDS)!!
            assertEquals(listOf("debit", "credit"), items.map { it.label })
            val debit = JSONObject(items[0].details)
            assertEquals("1,500.00", debit.getString("amount"))
            assertEquals("1234", debit.getString("accountNo"))
            assertEquals("8,200.50", debit.getString("balance"))
            assertEquals("Northwind Bank", items[0].senderName)
            val credit = JSONObject(items[1].details)
            assertEquals("250.00", credit.getString("amount"))
            assertEquals("5678", items[1].accountNumber)

            // a refresh parses only the newer SMS and keeps the earlier items
            sms("VM-FBBANK", "Your card ending 9012 was used for INR 99.00 at Corner Cafe on 13-05-24", 5000)
            PassbookSDK.refresh(listener)
            assertEquals(listOf("9012", "1234", "5678"), loaded.poll(30, TimeUnit.SECONDS)!!.map { it.accountNumber })
        } finally {
            server.stop()
        }
    }
}
