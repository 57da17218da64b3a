/*
 * Immutable UI state for a cameras screen, which by default starts loading with cameras available.
 */
package cameras2

data class CamerasMainState(
    val title: String = "",
    val camerasAvailability: Boolean = true,
    val buildingReadiness: Boolean? = null,
    val search: Boolean = false,
    val loading: Boolean = true,
    val updateLoading: Boolean = false,
)
