package mortgagecalculator

import app.mortgage.MortgageProgram

/**
 * What the mortgage calculator hands back to the screen that opened it (under that screen's tag).
 */
sealed class UriUtils {
    /** The user picked this mortgage program. */
    data class SelectProgramAction(val result: MortgageProgram) : UriUtils()
}
