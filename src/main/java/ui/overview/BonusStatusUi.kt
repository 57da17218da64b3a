package ui.overview

/**
 * The loyalty banner of the profile overview: loading, not offered, offered to join, or joined with a balance.
 */
sealed interface BonusStatusUi {
    data object Loading : BonusStatusUi
    data object Unavailable : BonusStatusUi
    data object Available : BonusStatusUi
    data class Balance(val balance: Int) : BonusStatusUi
}
