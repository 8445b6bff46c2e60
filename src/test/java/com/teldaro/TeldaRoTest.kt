package com.teldaro

import com.taltarix.cashbook.data.TestGraph
import com.taltarix.cashbook.data.idleUntil
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import network.repository.ApiConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import surveyserver.SurveyServer
import teldaro.impl.LocalDataMigrator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeldaRoTest {
    companion object {
        // One stand-in for the SDK singleton's whole life in this class loader.
        val server: SurveyServer = SurveyServer(0).start()
    }

    @Before
    fun configure() {
        System.setProperty("teldaro.baseUrl", server.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        }
        TeldaRo.configure(context, "test")
    }

    @Test
    fun eventWithSurveyShowsTheSheetAndTheAnswerReachesTheServer() {
        server.putSurvey(
            "BookCreated",
            """{"unitId": 3, "vid": "0", "surveyId": 3, "questions": [{"version": 2, "id": 11, "type": "nps",
               "details": {"text": "Would you recommend us?", "labels": {"start": "No", "end": "Yes"}}}]}"""
        )
        val states = mutableListOf<SurveyState>()
        TestGraph(ApplicationProvider.getApplicationContext()).analytics.sendEvent("BookCreated", JSONObject()) { states.add(it) }
        idleUntil { states.isNotEmpty() }
        assertEquals(SurveyState.READY, states.single())
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(FirebaseAnalytics.getInstance(context).events.any { it.first == "BookCreated" })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TeldaRo.presentSurvey(activity)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("TeldaRoSurveyDialog") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("TeldaRoSurveyDialog") as DialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        val root = sheet.requireView()
        assertEquals("Would you recommend us?", root.findViewById<TextView>(R.id.teldaro_question_label).text.toString())

        root.findViewById<TextView>(R.id.teldaro_nps_9).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { server.received("/v1/visitors/").any { it.path.endsWith("/answers") } }
        val answer = server.received("/v1/visitors/").first { it.path.endsWith("/answers") }.body
            .getAsJsonArray("answers")[0].asJsonObject
        assertEquals(11, answer.get("questionId").asInt)
        assertEquals(9, answer.get("answer").asInt)
    }

    @Test
    fun eventWithoutSurveyReportsNoSurvey() {
        val states = mutableListOf<SurveyState>()
        TeldaRo.track("ReportOpened") { states.add(it) }
        idleUntil { states.isNotEmpty() }
        assertEquals(SurveyState.NO_SURVEY, states.single())
    }

    @Test
    fun logoutResetsTheSurveyUser() {
        TeldaRo.setUserIdentifier("user-42")
        idleUntil { LocalDataMigrator.preferences?.getString("user", null) == "user-42" }
        val identified = ApiConfig.getVisitorId()
        val lookups = { server.received("/v1/visitors").filter { it.path == "/v1/visitors" } }
        assertEquals("user-42", lookups().last().body.get("userIdentifier").asString)

        TeldaRo.logout()
        idleUntil { LocalDataMigrator.preferences?.getString("uuid", null).let { it != null && it != identified } }
        assertNotEquals(identified, ApiConfig.getVisitorId())
        assertNull(LocalDataMigrator.preferences?.getString("user", null))
        assertNull(lookups().last().body.get("userIdentifier")?.takeUnless { it.isJsonNull })
    }
}
