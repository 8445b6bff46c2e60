/*
 * Gives the Int view-type codes that FilterAdapter returns and checks to choose the cell width.
 */
package app.passbook.filter2

enum class FilterSize(val value: Int){
    Large(1),
    Normal(2)
}
