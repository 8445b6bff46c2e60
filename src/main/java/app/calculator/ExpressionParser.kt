/*
 * Evaluates a calculator expression string to a Double by recursive descent. parse drops one
 * leading operator character, primes current with advance and calls parseExpression.
 * parseExpression folds left over +, -, ×, ÷ and %, while parseFactor reads signs, prefix % and
 * decimal literals. eat skips spaces before matching. current holds the char code at position, or
 * -1 past the end; since parse mutates str and position, each instance parses once.
 */
package app.calculator

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ExpressionParser(var str: String) {
    var current = 0
    var position = -1
    fun eat(charCode: Int): Boolean {
        while (current == ' '.toInt()) advance()
        if (current == charCode) {
            advance()
            return true
        }
        return false
    }

    fun advance() {
        // -1 is the end-of-input sentinel, and it never equals any operator or digit code.
        current = if (++position < str.length) str[position].toInt() else -1
    }

    fun parse(): Double {

        // str must be non-empty, since first() throws otherwise. A leading char that is not a
        // digit, %, minus sign or decimal point is dropped, so "×5" parses as "5".
        if (!str.first().isDigit() && str.first() != '%' && str.first() != '-' && str.first() != '.') {
            str = str.drop(1)
        }
        if (str.isBlank()) {
            return 0.0
        }
        advance()
        val x = parseExpression()
        // Leftover input throws; for example "5)" stops at ')' with position 1 < 2.
        if (position < str.length) {
            throw RuntimeException("Unexpected: " + current.toChar())
        }
        return x
    }

    // Grammar:
    // expression = factor | expression (`+` | `-` | `×` | `÷`) factor [`%`] | expression `%`
    // factor = `%` factor | `+` factor | `-` factor | number
    fun parseExpression(): Double {
        var x = parseFactor()
        while (true) {
            if (eat('+'.toInt())) {
                var secondX = parseFactor()
                // A trailing % makes the operand a percentage of the running total: "100+10%"
                // gives secondX = 10*100/100 = 10, so x = 110.
                if (eat('%'.toInt())) {
                    secondX = (secondX * x) / 100
                }
                x += secondX
            } else if (eat('-'.toInt())) {
                var secondX = parseFactor()
                if (eat('%'.toInt())) {
                    secondX = (secondX * x) / 100
                }
                x -= secondX
            } else if (eat('%'.toInt())) {
                // Postfix % on the total divides it by 100, so "50%" yields 0.5.
                x /= 100
            } else if (eat('×'.toInt())) {
                val secondX = parseFactor()
                // "50×10%" computes 50*10/100 = 5.
                if (eat('%'.toInt())) {
                    x = (x * secondX) / 100
                } else {
                    x *= secondX
                }
            } else if (eat('÷'.toInt())) {
                var secondX = parseFactor()
                if (eat('%'.toInt())) {
                    // "50÷10%" turns the divisor into 0.1 and yields 500. Division by zero follows
                    // Double rules, giving Infinity or NaN rather than throwing.
                    secondX /= 100
                }
                x /= secondX
            } else {
                return x
            }
        }
    }

    fun parseFactor(): Double {
        if (eat('%'.toInt())) {
            val x = parseFactor()
            return x / 100
        }

        if (eat('+'.toInt())) { // unary plus
            return parseFactor()
        }
        if (eat('-'.toInt())) { // unary minus
            return -parseFactor()
        }
        val x: Double
        val startPos = position
        if (current >= '0'.toInt() && current <= '9'.toInt() || current == '.'.toInt()) { // numbers
            while (current >= '0'.toInt() && current <= '9'.toInt() || current == '.'.toInt()) advance()
            val stringNumber = str.substring(startPos, position)
            // Locale.US fixes '.' as the decimal separator regardless of device locale; a literal
            // that fails to parse becomes 0.0.
            val f: NumberFormat = DecimalFormat.getInstance(Locale.US)
            x = try {
                f.parse(stringNumber)?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }
        } else {
            throw RuntimeException("Unexpected: " + current.toChar() + " string is " + str)
        }
        return x
    }
}
