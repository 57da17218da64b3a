/*
 * Immutable value holding a program's name, a preferential flag and an integer monthly payment.
 */
package app.mortgage

data class MortgageProgram(
    val name: String,
    val isPreferential: Boolean,
    val paymentPerMonth: Int
)
