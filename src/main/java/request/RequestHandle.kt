package request

import requestapi.RequestSession
import session.Buffer
import session.Session

class RequestHandle(
    private val key: String,
    private val consumer: RequestHandler,
    private val config: UiRequestConfig = UiRequestConfig()
) {
    /**
     * Built on first use, then reused, so every session shares one Buffer.
     */
    private val defaultBuffer = lazy { Buffer() }

    // The worker is the same buffer instance that sessions are created with.
    private val buffer = lazy<RequestController> { getBuffer() }

    /**
     * Each call makes a new Session over that shared buffer.
     */
    fun createSession(): RequestSession = Session(key, config, getBuffer(), consumer)

    fun getWorker(): RequestController = buffer.value

    private fun getBuffer() = defaultBuffer.value
}
