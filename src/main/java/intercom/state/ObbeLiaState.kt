/*
 * Immutable state with optional items and a main intercom id; loading starts true.
 */
package intercom.state

data class ObbeLiaState(
    val data: List<Any>? = null,
    val mainIntercomId: String? = null,
    val loading: Boolean = true,
)
