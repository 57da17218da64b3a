package session

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity.HostContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import request.RequestHandler
import request.UiRequestConfig
import requestapi.RequestSession
import requestinfo.DialogRequestInfo

/** Handles the buffer's requests one at a time on the attached activity while it is resumed. */
class Session(
    private val key: String,
    private val config: UiRequestConfig,
    private val buffer: Buffer,
    private val handler: RequestHandler,
) : RequestSession {
    private var counter = 0

    override fun attach(host: HostContext) {
        host.lifecycleScope.launch {
            host.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    val pending = buffer.next()
                    val info = DialogRequestInfo("${key}_${counter++}", pending.request)
                    try {
                        pending.result.complete(handler.handle(host, info))
                    } catch (e: CancellationException) {
                        buffer.requeue(pending)
                        throw e
                    } catch (e: Throwable) {
                        pending.result.completeExceptionally(e)
                    }
                }
            }
        }
    }
}
