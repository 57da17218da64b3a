package request

/** Queues a request for the attached activity and suspends until it is handled. */
interface RequestController {
    suspend fun execute(request: Any): Any?
}
