/*
 * Adapts the (actual, displayed) click callback to CalculatorViewModel.onButtonPressed.
 */
package app.calculator

internal class ItemClickInvoker(private val owner: CalculatorViewModel) : (String, String) -> Unit {

    override fun invoke(actual: String, displayed:String) {
        return owner.onButtonPressed(actual, displayed)
    }
}
