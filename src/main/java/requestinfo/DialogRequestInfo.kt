package requestinfo

/** A request taken from a store's queue: its key (also the activity-result key) and its payload. */
class DialogRequestInfo(private val key: String, private val payload: Any) {
    fun text(): String = key
    fun request(): Any = payload
}
