package app.ui.avatar

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding.SelectAllButtonBindingImpl
import com.taltarix.cashbook.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /**
     * The connection-retry row: its button reaches the bound action through the debounced click,
     * once per half second, and the row shows only while selected.
     */
    @Test
    fun retryButtonRunsTheActionOncePerInterval() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.view_connection_retry, null)
        val binding = SelectAllButtonBindingImpl(null, view)
        var retries = 0
        binding.setActionHandler(object : ViewBindings.VoidAction {
            override fun onAction() {
                retries++
            }
        })
        binding.setSelected(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, view.visibility)

        binding.button.performClick()
        binding.button.performClick()
        assertEquals(1, retries)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        binding.button.performClick()
        assertEquals(2, retries)

        binding.setSelected(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, view.visibility)
    }
}
