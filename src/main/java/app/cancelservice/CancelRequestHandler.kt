/*
 * Opens the cancel screen for a ticket and carries out the cancellation. onEvent shows a
 * TicketScreen overlay built from its three arguments. load sends a RequestCanceled event to
 * performCancellation, which calls the repository and then shows a result message and resets
 * navigation. Any other event only calls onSuccess, and the RequestCanceled path does not call it.
 */
package app.cancelservice

import app.navigation6.TicketScreen
import app.notification2.UiText
import app.servicerequests.repository.RequestsRepository
import com.beldevia.strana_android.R
import config.OutagesRequestsFlag
import navigation4.RootNavigator

class CancelRequestHandler(
  private val navigator: RootNavigator,
  private val requestsRepository: RequestsRepository,
  private val emergenciesRequestFeatureToggle: OutagesRequestsFlag,
) : EventCallbacks {

  override fun onEvent(tag: String, ticketId: String, isReasonRequired: Boolean) {
    val screen = TicketScreen(tag, ticketId, isReasonRequired)
    navigator.showOverlayScreen(screen)
  }

  override suspend fun load(dialogTag: String, event: CancelRequestEvent, onSuccess: () -> Unit) {
    if (event is CancelRequestEvent.RequestCanceled) {
      // The dialog tag is passed as comment, the reason's code as failureCode and the user's text
      // as editText; a null reason gives a null code.
      performCancellation(
        event.ticketId,
        dialogTag,
        event.selectedReason?.code,
        event.userComment,
      )
    } else {
      onSuccess()
    }
  }

  suspend fun performCancellation(
    ticketId: String,
    comment: String,
    failureCode: String?,
    editText: String?
  ) {
    // The flag is read again on each call, so its state at that moment is sent with the
    // cancellation.
    val isOutage = emergenciesRequestFeatureToggle.isEnabled()
    requestsRepository.cancelAppeal(
      ticketId,
      comment,
      failureCode.orEmpty(),
      editText.orEmpty(),
      isOutage,
    )

    // This runs only after cancelAppeal returns; if that call throws, no message is shown and
    // navigation stays as it is.
    showCancelledMessage()
  }

  private fun showCancelledMessage() {
    val resultText = UiText.ResIdText(R.string.cancel_service_result_text)
    navigator.showMessage(resultText)
    navigator.resetNavigation()
  }
}
