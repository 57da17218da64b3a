/*
 * Drives the registration screen for one phone number. On creation it saves a token for that
 * phone, then reads the registration status once and maps it to a card exposed through
 * statusState. Selecting a request goes through the chat router: it uses an existing chat when one
 * is known, and otherwise creates a chat first. Logout ends the session on the IO dispatcher, then
 * disconnects the router. Failures in logout and the status load go to the shared handler, while
 * chat creation reports its own errors.
 */
package app.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import app.chat.api.ChatApi
import com.beldevia.data.model.domain.authentication.RegistrationStatusInfo
import com.beldevia.data.model.domain.authentication.register.AdditionRequest
import com.beldevia.data.model.domain.authentication.register.UserRegistrationStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import navigation4.RootNavigator
import navigation4.postError
import navigation4.showError
import app.net.RegistrationRepository
import app.servicerequests.repository.RequestsRepository
import org.koin.core.component.KoinComponent

internal class RegistrationViewModel(
    private val phone: String,
    private val registrationRepository: RegistrationRepository,
    private val authenticationRepository: AuthRepository,
    private val requestsRepository: RequestsRepository,
    private val router: ChatApi,
    private val navigator: RootNavigator,
) : ViewModel(), KoinComponent {
    /**
     * Used by logout and observeStatus. It logs the failure and posts it to the navigator instead
     * of letting the coroutine crash.
     */
    private val exceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            Logger.e(throwable)
            navigator.postError(throwable)
        }

    /**
     * Stays null until the status arrives, and also stays null when the status has neither a
     * registration request nor an addition request.
     */
    private val _statusFlow = MutableStateFlow<RegistrationCard?>(null)
    val statusState: StateFlow<RegistrationCard?> = _statusFlow.asStateFlow()

    /**
     * The token is saved before the status load is launched.
     */
    init {
        registrationRepository.saveToken(phone)
        observeStatus()
    }

    fun logout() {
        // fetchSession and logout run in order on IO. disconnect runs only if both return
        // normally; otherwise it is skipped and the handler reports the error.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            withContext(Dispatchers.IO) {
                router.fetchSession()
                authenticationRepository.logout()
            }
            router.disconnect()
        }
    }

    fun onRequestSelected(
        chatId: String?,
        number: Int?,
        requestId: String,
        isActive: Boolean,
    ) {
        // Without a request number nothing happens: no retry limit is set and no chat is opened.
        if (number == null) {
            Logger.w("Request number is null")
            return
        }
        // The retry limit is set before either branch, so it applies whether the chat exists or
        // has to be created.
        router.setRetryLimit(number)
        if (chatId != null) {
            openChatScreen(chatId, number, isActive)
        } else {
            openRequestChat(number, requestId, isActive)
        }
    }

    private fun openRequestChat(requestNumber: Int, requestId: String, isActive: Boolean) {
        // Launched without the shared handler, so failures here are shown through showError rather
        // than postError.
        viewModelScope.launch {
            try {
                val chat = withContext(Dispatchers.IO) {
                    requestsRepository.createChat(requestId)
                }
                openChatScreen(chat.id, requestNumber, isActive)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                navigator.showError(e)
            }
        }
    }

    private fun observeStatus() {
        viewModelScope.launch(exceptionHandler) {
            // If the status call throws, the flow keeps its previous value and the handler reports
            // the error.
            _statusFlow.value = mapStatus(registrationRepository.getRegistrationStatus(phone))
        }
    }

    private fun openChatScreen(chatId: String, requestNumber: Int, isActive: Boolean) {
        router.setUnreadCount(chatId, requestNumber, isActive)
    }

    private fun mapStatus(status: UserRegistrationStatus) = status.toCard()
}

// region RegistrationStatus Mapping

private fun UserRegistrationStatus.toCard() = registerRequest?.toRegistrationCard() ?: additionRequest?.toAdditionCard()

/**
 * The premise address is turned into text with toString.
 */
private fun RegistrationStatusInfo.toRegistrationCard() =
    RegistrationCard.OwnerCard(
        id = id,
        address = premise.address.toString(),
        number = number,
        status = status,
        chatId = chatId,
        date = date,
        datePlannedCompletion = datePlannedCompletion,
        registrationProgress = progress,
    )

/**
 * The field ownerAvatar is carried into ownerAvatarUrl unchanged.
 */
private fun AdditionRequest.toAdditionCard() =
    RegistrationCard.TenantCard(
        id = id,
        address = address,
        status = status,
        ownerPhone = ownerPhone,
        ownerAvatarUrl = ownerAvatar,
    )
// endregion
