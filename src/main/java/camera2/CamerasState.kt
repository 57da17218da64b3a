/*
 * Immutable UI state for the cameras section: the camera list, an error flag, a loading flag and
 * an open flag.
 */
package camera2

data class CamerasState(
    val data: List<CameraData?>? = null,
    val error: Boolean = false,
    val isLoading: Boolean = false,
    val sectionOpen: Boolean = false
)
