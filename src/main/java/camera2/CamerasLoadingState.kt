/*
 * Immutable list plus error, loading and section flags; starts loading with section open.
 */
package camera2

internal data class CamerasLoadingState(
    val data: List<Any> = emptyList(),
    val error: Boolean = false,
    val isLoading: Boolean = true,
    val sectionOpen: Boolean = true,
)
