package app.auth.truecaller

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelperImpl
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService.Companion.TruecallerException
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The one-tap Truecaller login as the walkthrough starts it. */
@RunWith(RobolectricTestRunner::class)
class TruecallerServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = TruecallerServiceImpl(
        context, SharedPreferencesHelperImpl(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    )
    private val errors = mutableListOf<Int>()
    private val callback = object : ITrueCallback {
        override fun onSuccessProfileShared(profile: TrueProfile) = Unit
        override fun onFailureProfileShared(error: TrueError) { errors += error.errorType }
        override fun onVerificationRequired(error: TrueError?) = Unit
    }

    @Test
    fun theProfileRequestOpensTruecallerAndOnlyWorksWithItsApp() {
        val notPresent = runCatching { service.requestVerification("nonce", callback, null) }.exceptionOrNull()
        assertEquals(TruecallerError.TRUECALLER_NOT_PRESENT, (notPresent as TruecallerException).reason)

        val truecaller = ComponentName("com.truecaller", "com.truecaller.ui.TruecallerInit")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(truecaller)
            addIntentFilterForActivity(truecaller, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val walkthrough = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "walkthrough").commitNow() }
        service.requestVerification("nonce", callback, null)
        service.requestUserProfile(walkthrough)
        assertEquals("com.truecaller", shadowOf(activity).nextStartedActivityForResult.intent.component?.packageName)

        // the user backs out of Truecaller; the walkthrough hands the result to the SDK
        TruecallerSDK.getInstance().onActivityResultObtained(activity, 100, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(TruecallerError.USER_PRESSED_BACK.message), errors)
    }
}
