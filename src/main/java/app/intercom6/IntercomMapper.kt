/*
 * Maps an intercom domain model into banner UI state. The open state picks the status, and each
 * timer comes from the state only when it is Opened or Error; otherwise the caller's default is
 * used.
 */
package app.intercom6

import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import smarthome.state.IntercomBannerState
import smarthome.state.IntercomStatus

private fun toStatus(state: IntercomOpenState): IntercomStatus = when(state) {
    is IntercomOpenState.Closed -> IntercomStatus.CLOSED
    is IntercomOpenState.Pending -> IntercomStatus.OPENING
    is IntercomOpenState.Opened -> IntercomStatus.OPENED
    is IntercomOpenState.Error -> IntercomStatus.ERROR
}

/**
 * The two timer helpers act independently, so an Opened state yields its own open timer but still
 * the default error timer.
 */
private fun openedTimer(state: IntercomOpenState, default: Int): Int {
    return when(state) {
        is IntercomOpenState.Opened -> state.timer
        else -> default
    }
}

private fun errorTimer(state: IntercomOpenState, default: Int): Int {
    return when(state) {
        is IntercomOpenState.Error -> state.timer
        else -> default
    }
}

/**
 * Example: a Closed state with defaults 30 and 5 gives CLOSED, open timer 30 and error timer 5.
 */
fun IntercomV2.toUiModel(
    defaultTimerSeconds: Int,
    defaultErrorSeconds: Int
): IntercomBannerState {
    return IntercomBannerState(
        title = title,
        status = toStatus(openState),
        openTimerSeconds = openedTimer(openState, defaultTimerSeconds),
        errorTimerSeconds = errorTimer(openState, defaultErrorSeconds),
    )
}
