package app.cancelservice

import app.notification2.UiText
import app.servicerequests.repository.RequestsRepository
import com.beldevia.data.model.domain.requests.CancellationReason
import config.OutagesRequestsFlag
import debug.features.ConfigsProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The cancel dialog's result as the request screen hands it to [EventCallbacks]: a cancellation
 * reaches the repository's cancelAppeal with the reason code and comment, and the user is told.
 */
class CancelRequestHandlerTest {
    private val cancelled = mutableListOf<List<Any?>>()
    private val messages = mutableListOf<UiText>()

    private val repository = Proxy.newProxyInstance(
        RequestsRepository::class.java.classLoader, arrayOf(RequestsRepository::class.java)
    ) { _, method, args ->
        if (method.name != "cancelAppeal") throw UnsupportedOperationException(method.name)
        cancelled += args.dropLast(1)
        Unit
    } as RequestsRepository

    private var resets = 0
    private val navigator = object : RootNavigator() {
        override fun showMessage(text: UiText) { messages += text }
        override fun resetNavigation() { resets++ }
    }

    private fun handler(outages: Boolean): EventCallbacks = CancelRequestHandler(
        navigator, repository, OutagesRequestsFlag(object : ConfigsProvider {
            override fun isEnabled(tag: String) = outages
        })
    )

    @Test
    fun `a cancellation goes to cancelAppeal and shows the result`() = runBlocking {
        var succeeded = false
        val event = CancelRequestEvent.RequestCanceled("t1", CancellationReason("moved", "Moved out", ""), "no longer needed")

        handler(outages = true).load("tag", event) { succeeded = true }

        assertEquals(listOf(listOf<Any?>("t1", "tag", "moved", "no longer needed", true)), cancelled)
        assertEquals(1, messages.size)
        assertEquals(1, resets)
        assertEquals(false, succeeded)
    }

    @Test
    fun `any other result only reports success`() = runBlocking {
        var succeeded = false

        handler(outages = false).load("tag", CancelRequestEvent.Idle) { succeeded = true }

        assertEquals(emptyList<Any>(), cancelled)
        assertEquals(true, succeeded)
    }
}
