package app.calculator

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorViewModelTest {
    private val calculator = CalculatorViewModel(false)
    private val state get() = calculator.state.value!!

    private fun press(vararg keys: String) = keys.forEach { calculator.onButtonPressed(it, it) }

    @Test
    fun memoryKeysAddSubtractRecallAndClear() {
        press("1", "2", "M+", "2")
        calculator.onButtonPressed("M-", "M–")
        assertEquals(10.0, state.memoryRecallTotal, 0.0)
        assertTrue(state.memoryEnabled)
        assertEquals(listOf("M+(12)=12", "M-(2)=2", ""), state.memory.map { it.displayed })

        press("MRC")
        assertEquals("10", state.expression)
        assertEquals(10.0, state.amount, 0.0)
        assertFalse(state.memoryEnabled)

        // a second MRC in a row empties the memory and keeps the entry
        press("MRC")
        assertEquals(0.0, state.memoryRecallTotal, 0.0)
        assertEquals(1, state.memory.size)
        assertEquals("10", state.expression)
    }

    @Test
    fun aNumberTypedAfterALocalizedRecallShowsAlone() {
        val localized = CalculatorViewModel(true)
        listOf("1", "2", "3", "4", "M+", "MRC", "+", "5").forEach { localized.onButtonPressed(it, it) }
        assertEquals("5", localized.state.value!!.expression)
    }

    @Test
    fun entryRulesLeadingSignOperatorSwapAndBackspace() {
        val initial = state
        press(".", "×")
        assertSame("a leading . or × is rejected", initial, state)

        press("-", "5")
        assertEquals(-5.0, state.amount, 0.0)
        press("+", "×", "2")
        assertEquals(-10.0, state.amount, 0.0)
        assertEquals("2", state.expression)
        press("X", "X")
        assertEquals(-5.0, state.amount, 0.0)
    }

    @Test
    fun unparsableEntryIsFlaggedReportedAndClearedByTheNextKey() {
        val reported = FirebaseCrashlytics.getInstance().exceptions.size
        press("1", "2", "+")
        assertTrue(state.error)
        assertEquals(reported + 1, FirebaseCrashlytics.getInstance().exceptions.size)
        assertFalse(calculator.isValidResult(12.0))

        press("3")
        assertFalse(state.error)
        assertEquals(15.0, state.amount, 0.0)
        assertTrue(calculator.isValidResult(state.amount))
        assertFalse(calculator.isValidResult(0.0))
        assertFalse(calculator.isValidResult(1e10))
    }
}
