package app.intercom4

/**
 * Defaults describe the initial state: loading, with no numbers and no main intercom.
 */
data class ObbeLiaState(
    val data: List<IntercomNumberNt>? = null,
    val mainIntercomId: String? = null,
    val loading: Boolean = true
)
