package app.calculator

import org.junit.Assert.assertEquals
import org.junit.Test

class ExpressionParserTest {
    private fun eval(s: String) = ExpressionParser(s).parse()

    @Test
    fun addsAndAppliesPercentOfRunningTotal() {
        assertEquals(42.0, eval("12+30"), 0.0)
        assertEquals(220.0, eval("200+10%"), 1e-9)
        assertEquals(500.0, eval("50÷10%"), 1e-9)
    }

    @Test
    fun operatorsApplyLeftToRight() {
        assertEquals(20.0, eval("2+3×4"), 0.0)
    }

    @Test(expected = RuntimeException::class)
    fun leftoverInputThrows() {
        eval("5)")
    }
}
