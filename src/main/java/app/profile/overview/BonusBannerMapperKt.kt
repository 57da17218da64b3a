/*
 * Maps a bonus program status to banner UI state and a nullable user to header state, yielding an
 * error state rather than throwing for null.
 */
package app.profile.overview

import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.profile_page.BonusProgramStatus
import kotlin.math.roundToInt
import ui.overview.BonusStatusUi
import ui.overview.UserState

fun BonusProgramStatus.toBannerState(): BonusStatusUi = when {
    // Null isAccepted counts as not accepted; a null balance shows 0.
    isAccepted == true -> BonusStatusUi.Balance(
        balance = balance?.roundToInt() ?: 0
    )

    isAvailable -> BonusStatusUi.Available
    else -> BonusStatusUi.Unavailable
}

fun User?.toUserState(): UserState = when {
    this != null -> UserState.Content(
        username = name,
        avatar = avatarUrl,
    )

    else -> UserState.Error(
        cause = IllegalStateException("User cannot be null")
    )
}
