package app.cameras3

/**
 * The rows of the camera list: each group's header followed by its cameras.
 */
data class CameraListData(val items: List<ListItem>)
