/*
 * Turns key presses into an expression and publishes the resulting CalculatorState through
 * LiveData. onButtonPressed edits internalState, which keeps a raw string for ExpressionParser
 * beside a displayed string. updateState then evaluates the raw string, rewrites the last memory
 * entry as a history line and copies the values into the published state. M+ and M- freeze that
 * last entry and append an empty one.
 */
package app.calculator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.NumberFormat
import java.util.Locale

internal class CalculatorViewModel(val localized: Boolean) {

    val mutableState: MutableLiveData<CalculatorState> = MutableLiveData()
    val state: LiveData<CalculatorState> = mutableState
    var internalState = InternalState()

    init {
        // updateState copies this value with !!, so it must exist before any key is pressed.
        mutableState.value = CalculatorState()
    }

    /**
     * Ignored on empty input. For example, "2+3" with add stores actual "M+(2+3)=5.0" and
     * displayed "M+(2+3)=5", raises memoryTotal by 5, then appends an empty entry and clears the
     * input.
     */
    fun updateMemory(add: Boolean) {
        if (internalState.stringEntered.isBlank())
            return

        val value = evaluate()
        if (add) {
            internalState.memory[internalState.memory.lastIndex] = Memory(
                "M+(${internalState.stringEntered})=$value",
                "M+(${internalState.stringDisplayed})=${formatNumber(value, localized)}"
            )
            internalState.memoryTotal += value
        } else {
            internalState.memory[internalState.memory.lastIndex] = Memory(
                "M-(${internalState.stringEntered})=$value",
                "M-(${internalState.stringDisplayed})=${formatNumber(value, localized)}"
            )
            internalState.memoryTotal -= value
        }

        internalState.memory.add(Memory("", ""))
        internalState.stringEntered = ""
        internalState.stringDisplayed = ""
        internalState.memoryRecalled = false
    }

    /**
     * Parses stringEntered afresh on each call. Any exception is reported to Crashlytics, sets
     * error and returns 0.0, so only the error flag tells a failure from a real zero.
     */
    fun evaluate(): Double {
        internalState.error = false
        return try {
            ExpressionParser(internalState.stringEntered).apply { advance() }.parseExpression()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            internalState.error = true
            return 0.0
        }
    }

    /**
     * Every press clears equalState, so only "=" keeps the full result on the primary display.
     */
    fun onButtonPressed(char: String, displayed: String) {

        internalState.equalState = false
        when (char) {
            "M+" -> updateMemory(true)

            "M-" -> updateMemory(false)

            "MRC" -> {
                // A second MRC in a row resets memory history and total, keeping only the current
                // input.
                if (internalState.memoryRecalled) {
                    internalState = InternalState(
                        internalState.stringEntered,
                        internalState.stringDisplayed
                    )
                } else {
                    // Non-whole totals come back with two decimals, so one third recalls as
                    // "0.33".
                    internalState.stringEntered = formatNumber(internalState.memoryTotal, false)
                    internalState.stringDisplayed = formatNumber(internalState.memoryTotal, localized)
                    internalState.memoryRecalled = true
                }
            }

            "C" -> {
                // A first C clears the input and arms allClear. A second C in a row resets
                // everything, memory included.
                if (internalState.allClear)
                    internalState = InternalState()
                else {
                    internalState.stringEntered = ""
                    internalState.stringDisplayed = ""
                    internalState.allClear = true
                }
            }

            "X" -> {
                internalState.stringEntered = internalState.stringEntered.dropLast(1)
                internalState.stringDisplayed = internalState.stringDisplayed.dropLast(1)
                updateState()
            }

            "=" -> {
                internalState.equalState = true
            }

            else -> {
                // Only the last character of the pressed value is checked, and an empty value
                // throws here.
                val lastEntered = char.last()
                val consumeValue: Boolean
                val originalString: String = internalState.stringEntered

                consumeValue = when {
                    lastEntered.isDigit() -> true
                    lastEntered == '.' -> {

                        if (originalString.isBlank())
                            false

                        else {
                            // a decimal point is accepted only once in the current number
                            var index = -1
                            // Scans back to the nearest operator. "12+3" stops at '+' without
                            // finding a point, so "." is accepted, while "1.5" finds one and
                            // rejects it.
                            for ((count, char) in originalString.reversed().withIndex()) {

                                if (char == '÷' || char == '×' || char == '+' || char == '-')
                                    break

                                if (char == '.') {
                                    index = count
                                }
                            }
                            index == -1 && originalString.last().isDigit()
                        }
                    }

                    // On empty input, the only non-digit keys accepted are + and -, as a sign.
                    originalString.isBlank() -> lastEntered == '+' || lastEntered == '-'

                    originalString.last().isDigit() -> true

                    // not same operator
                    originalString.last() != lastEntered -> when {
                        originalString.last() == '%' -> true
                        // && binds tighter than ||, so ÷, × or + is always replaced: "5+" then "×"
                        // gives "5×". A '-' is replaced only when more than a lone sign was
                        // entered or the new key is '+'.
                        originalString.last() == '÷'
                                || originalString.last() == '×'
                                || originalString.last() == '+'
                                || originalString.last() == '-' &&
                                (originalString.length > 1 || lastEntered == '-' || lastEntered == '+') -> {
                            internalState.stringEntered = internalState.stringEntered.dropLast(1)
                            internalState.stringDisplayed = internalState.stringDisplayed.dropLast(1)
                            true // replace the previous operator
                        }
                        else -> false
                    }
                    else -> false
                }

                // A rejected key returns before updateState, leaving allClear and the published
                // state untouched.
                when (consumeValue) {
                    true -> {
                        internalState.stringEntered += char
                        internalState.stringDisplayed += displayed
                    }
                    false -> {
                        return
                    }
                }
                internalState.allClear = false
            }
        }
        updateState()
    }

    fun canCalculate(calculatorState: CalculatorState): Boolean {
        return calculatorState.expression.isNotBlank() && !isValidResult(calculatorState.amount)
    }

    fun updateState() {
        // value to use
        val currentValue = when {
            internalState.stringEntered.isNotBlank() -> evaluate()
            else -> 0.0
        }

        when {
            internalState.stringEntered.isNotBlank() -> when {
                // "2+3" writes "2+3 = 5", while a plain "5" equals its own formatting and leaves
                // the entry empty.
                internalState.stringEntered != formatNumber(currentValue, false) -> {
                    internalState.memory[internalState.memory.lastIndex] = Memory(
                        "${internalState.stringEntered} = ${formatNumber(currentValue, false)}",
                        "${internalState.stringDisplayed} = ${formatNumber(currentValue, localized)}"
                    )
                }
                else -> internalState.memory[internalState.memory.lastIndex] =
                    Memory("", "")
            }
            else -> internalState.memory[internalState.memory.lastIndex] = Memory("", "")
        }
        val primaryValue = when {
            internalState.equalState -> formatNumber(currentValue, localized)
            internalState.stringEntered.isNotBlank() -> {
                val enteredStringReversed = internalState.stringEntered.reversed()
                // Counted from the end, this index is the length of the last number. "12+34" gives
                // 2, so the last 2 displayed characters, "34", are shown.
                val operatorIndex = enteredStringReversed.indexOfFirst {
                    it == '÷'
                            || it == '×'
                            || it == '+'
                            || it == '-'
                }
                when {
                    // Input ending in an operator shows the evaluated value followed by that
                    // operator.
                    operatorIndex == 0 -> formatNumber(currentValue, localized) + enteredStringReversed[0]
                    else -> when (operatorIndex) {
                        -1 -> formatNumber(currentValue, localized)
                        // Here the only operator is a leading sign, as in "-5", so the value
                        // itself is shown.
                        internalState.stringEntered.length - 1 -> formatNumber(currentValue, localized)
                        // show only the number typed after the last operator
                        else -> internalState.stringDisplayed.substring(
                            internalState.stringDisplayed.length - operatorIndex,
                            internalState.stringDisplayed.length
                        )
                    }
                }
            }
            else -> ""
        }
        // True once an M+ or M- has appended an entry, except while the total is recalled.
        val hasMemory = internalState.memory.size > 1 && !internalState.memoryRecalled
        val state = mutableState.value!!.copy(
            primaryValue,
            currentValue, internalState.memory, internalState.allClear,
            internalState.memoryTotal, hasMemory, internalState.error
        )
        mutableState.value = state
    }

    /**
     * Whole values go through Long: localized output uses default-locale grouping, and unlocalized
     * output gives plain digits, so 1234.0 becomes "1234". Other values get two decimals, so 2.5
     * becomes "2.50", in Locale.US unless localized. Infinite values equal their floor and take
     * the "%.2f" path.
     */
    fun formatNumber(value: Double, localized: Boolean): String {
        var string: String
        when (value) {
            Math.floor(value) -> when {
                value.isInfinite() -> {
                    string = if (localized) String.format("%.2f", value)
                    else String.format(Locale.US, "%.2f", value)
                }
                else -> string = if (localized)
                    NumberFormat.getInstance().format(value.toLong())
                else value.toLong().toString()
            }
            else -> {
                string = if (localized)
                    String.format("%.2f", value)
                else String.format(Locale.US, "%.2f", value)
            }
        }
        return string
    }

    /**
     * Rejects results below 0.01, including zero and negatives, results above 9999999999 or
     * infinite, and any result while the last published state has an error.
     */
    fun isValidResult(value: Double): Boolean {
        when {
            value < .01 -> return false
            value > 9999999999L -> return false
            value.isInfinite() -> return false
            state.value?.error == true -> return false
            else -> return true
        }
    }
}
