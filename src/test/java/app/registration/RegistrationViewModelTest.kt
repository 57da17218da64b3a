package app.registration

import android.app.Application
import android.os.Looper
import app.chat.api.ChatApi
import app.net.RegistrationRepository
import app.servicerequests.repository.RequestsRepository
import auth.AuthRepository
import com.beldevia.data.model.domain.authentication.register.AdditionRequest
import com.beldevia.data.model.domain.authentication.register.AdditionRequestStatus
import com.beldevia.data.model.domain.authentication.register.UserRegistrationStatus
import com.beldevia.data.model.domain.chat.ChatInfo
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import testing.awaitUntil

/**
 * The registration request screen: the request found for the phone becomes its card, and choosing
 * the request opens its chat, looking the chat up first when the request has none yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {
    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded (name and arguments); [answer] gives the results. */
    private inline fun <reified T> recording(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.declaringClass == Any::class.java) return@newProxyInstance null
            val shown = (args ?: emptyArray()).filterNot { it is Continuation<*> }
            calls += "${method.name}${shown.joinToString(",", "(", ")")}"
            answer(method.name)
        } as T

    private val status = UserRegistrationStatus(
        registerRequest = null,
        additionRequest = AdditionRequest("req-1", AdditionRequestStatus.AWAITING, "Street 1", "+79001234567", null),
    )

    private fun viewModel() = RegistrationViewModel(
        phone = "+79001234567",
        registrationRepository = recording<RegistrationRepository> { if (it == "getRegistrationStatus") status else null },
        authenticationRepository = recording<AuthRepository>(),
        requestsRepository = recording<RequestsRepository> { if (it == "createChat") ChatInfo("chat-7", emptyList()) else null },
        router = recording<ChatApi>(),
        navigator = RootNavigator(),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun requestOfThePhoneBecomesItsCard() {
        val viewModel = viewModel()

        assertEquals(listOf("saveToken(+79001234567)", "getRegistrationStatus(+79001234567)"), calls)
        assertEquals(
            RegistrationCard.TenantCard("req-1", "Street 1", AdditionRequestStatus.AWAITING, "+79001234567", null),
            viewModel.statusState.value,
        )
    }

    @Test
    fun choosingARequestOpensItsChat() {
        val viewModel = viewModel()
        calls.clear()

        viewModel.onRequestSelected(chatId = null, number = null, requestId = "req-1", isActive = true)
        assertEquals(emptyList<String>(), calls)

        viewModel.onRequestSelected(chatId = "chat-3", number = 12, requestId = "req-1", isActive = true)
        viewModel.onRequestSelected(chatId = null, number = 13, requestId = "req-2", isActive = false)
        // The chat lookup runs on the IO dispatcher; the chat opens back on the main thread.
        awaitUntil { calls.size >= 5 }

        assertEquals(
            listOf(
                "setRetryLimit(12)", "setUnreadCount(chat-3,12,true)",
                "setRetryLimit(13)", "createChat(req-2)", "setUnreadCount(chat-7,13,false)",
            ),
            calls,
        )
    }
}
