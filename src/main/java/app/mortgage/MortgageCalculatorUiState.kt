/*
 * Immutable state holding a loading flag, a site string and an optional MortgageProgram.
 */
package app.mortgage

data class MortgageCalculatorUiState(
    val isLoading: Boolean,
    val site: String,
    val selectedOrNull: MortgageProgram?
)
