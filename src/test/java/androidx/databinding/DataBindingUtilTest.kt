package androidx.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.calculator.CalculatorButton
import app.calculator.CalculatorButtonViewModel
import app.databinding.CalculatorLayouts
import com.taltarix.cashbook.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingUtilTest {

    @Test
    fun bindsTheCancelKeyLayoutAndRebindsWhenItsFieldChanges() {
        CalculatorLayouts.install()
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val clicks = mutableListOf<String>()
        val model = CalculatorButtonViewModel(
            context, CalculatorButton("X", R.color.calculatorBg, 5), { value, _ -> clicks += value }, ObservableBoolean()
        )

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.item_calculator_btn_cancel, FrameLayout(context), false
        )
        assertTrue(binding.setVariable(17, model))
        binding.executePendingBindings()

        val image = (binding.root as ViewGroup).getChildAt(0)
        assertEquals(context.getColor(R.color.calculatorBg), (image.background as ColorDrawable).color)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))

        // a change of the observed field is bound on the main looper
        val white = ColorDrawable(Color.WHITE)
        model.iconDrawable.set(white)
        assertNotSame(white, image.background)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(white, image.background)

        binding.root.performClick()
        assertEquals(listOf("X"), clicks)
    }
}
