package com.taltarix.cashbook

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.component.ApplicationComponent
import com.taltarix.cashbook.data.Outcome
import com.taltarix.cashbook.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.util.concurrent.TimeUnit

/**
 * The app as the launcher starts it, talking to the stand-in server: the fixture of the tests that
 * drive the screens. Call [close] after the test.
 */
class RunningApp : AutoCloseable {
    val server: AppServer = AppServer(0).start().also { BuildConfig.MAIN_API_HOST = "http://127.0.0.1:${it.port()}/" }
    val app: CashbookApp = ApplicationProvider.getApplicationContext()
    val component = app.generatedComponent() as ApplicationComponent
    lateinit var activity: MainActivity

    /** Starts MainActivity from [intent] (the launcher's by default) and lets it settle. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        idle()
        return activity
    }

    /** Logs in as the phone screens do: the OTP the server sends (to its log), then verification. */
    fun logIn(phone: String = "9876543210") = runBlocking {
        val users = ApplicationComponent.getUserRepository(component)
        check(users.requestOtp("+91", phone) is Outcome.Success)
        check(users.verifyOTP("+91$phone", lastOtp()) is Outcome.Success)
    }

    /** The newest OTP in the server's log. */
    fun lastOtp(): String = Regex("OTP is (\\d{6})").findAll(server.log().joinToString("\n")).last().groupValues[1]

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The id of the destination the graph shows. */
    fun destination(): Int? = navController.currentDestination?.id

    /** The first fragment of type [T] anywhere under the activity, sheets and dialogs included. */
    inline fun <reified T : Fragment> fragment(): T = find(activity.supportFragmentManager.fragments, T::class.java)
        ?: error("no ${T::class.java.simpleName} shown")

    fun <T> find(fragments: List<Fragment>, type: Class<T>): T? = fragments.firstNotNullOfOrNull { f ->
        if (type.isInstance(f) && f.isAdded) type.cast(f) else find(f.childFragmentManager.fragments, type)
    }

    /** The binding of a bound [view]. */
    fun <T : ViewDataBinding> binding(view: View): T = DataBindingUtil.getBinding(view)!!

    /** The texts of [view] and of every view under it, in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper for [millis] of virtual time. */
    fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    override fun close() = server.stop()
}
