package app.calculator

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.CalculatorLayouts
import com.taltarix.cashbook.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-entry calculator as the screen joins it: key grid, calculator, memory list. */
@RunWith(RobolectricTestRunner::class)
class CalculatorGridTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val calculator = CalculatorViewModel(false)
    private val acObservable = ObservableBoolean(false)
    private val keys = CalculatorAdapter(context, acObservable, ItemClickInvoker(calculator)).apply {
        items += listOf("1", "2", "3", "0", "=").map { CalculatorButton(it, R.color.white) }
        items += CalculatorButton("+", R.color.white, 4)
        items += CalculatorButton("C", R.color.calculatorBg, 3)
    }
    private val memory = MemoryAdapter()

    private fun key(label: String): TextView {
        val position = keys.items.indexOfFirst { it.value == label }
        val holder = keys.onCreateViewHolder(FrameLayout(context), keys.getItemViewType(position))
        keys.onBindViewHolder(holder, position)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
        return (holder.itemView as ViewGroup).getChildAt(0) as TextView
    }

    private fun press(vararg labels: String) = labels.forEach { (key(it).parent as ViewGroup).performClick() }

    @Test
    fun keysTypedOnTheGridGiveTheAmountAndItsHistoryLine() {
        CalculatorLayouts.install()
        calculator.state.observeForever(CalculatorStateObserver<Any>(RecyclerView(context), memory, acObservable))

        press("1", "2", "+", "3", "0")
        assertEquals("30", calculator.state.value!!.expression)
        assertEquals(42.0, calculator.state.value!!.amount, 0.0)
        val historyRow = memory.onCreateViewHolder(FrameLayout(context), 0)
        memory.onBindViewHolder(historyRow, memory.items.lastIndex)
        DataBindingUtil.getBinding<ViewDataBinding>(historyRow.itemView)!!.executePendingBindings()
        assertEquals("12+30 = 42", (historyRow.itemView as TextView).text.toString())
        press("=")
        assertEquals("42", calculator.state.value!!.expression)

        // the first C arms the full clear, and the C key then reads AC
        val clearKey = key("C")
        assertEquals("C", clearKey.text.toString())
        press("C")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AC", clearKey.text.toString())
    }
}
