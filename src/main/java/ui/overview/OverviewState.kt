/*
 * Pairs the user state with the bonus status UI state as one overview value.
 */
package ui.overview

data class OverviewState(
    val userState: UserState,
    val bonusesState: BonusStatusUi
)
