package session

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import request.RequestController

/** The queue of a store: callers wait here until a session has handled their request. */
class Buffer : RequestController {
    internal class Pending(val request: Any, val result: CompletableDeferred<Any?> = CompletableDeferred())

    private val queue = Channel<Pending>(Channel.UNLIMITED)

    override suspend fun execute(request: Any): Any? {
        val pending = Pending(request)
        queue.send(pending)
        return pending.result.await()
    }

    internal suspend fun next(): Pending = queue.receive()

    /** A request whose session stopped before it was answered goes back to the queue. */
    internal fun requeue(pending: Pending) {
        queue.trySend(pending)
    }
}
