/*
 * Maps each intercom open state to display values: a status text container for every state, and an
 * icon id only for the error state.
 */
package app.mitalor

import app.uikit.ComposeTextContainer
import app.uikit.createResourceContainer
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import mainpage.Dimens
import mainpage.ReceiptsStrings

/**
 * This when has no else branch, so the compiler requires these four cases to cover every state;
 * adding a state breaks compilation here.
 */
fun IntercomOpenState.toStatusMessage(): ComposeTextContainer =
    when (this) {
        is IntercomOpenState.Closed -> createResourceContainer(ReceiptsStrings.intercomClosed)
        is IntercomOpenState.Error -> createResourceContainer(ReceiptsStrings.intercomError)
        is IntercomOpenState.Opened -> createResourceContainer(ReceiptsStrings.intercomOpened, timer.toString())
        is IntercomOpenState.Pending -> createResourceContainer(ReceiptsStrings.intercomPending)
    }

/**
 * Returns null for every state except Error.
 */
fun IntercomOpenState.toErrorIcon(): Int? =
    when (this) {
        is IntercomOpenState.Error -> Dimens.errorIcon
        else -> null
    }
