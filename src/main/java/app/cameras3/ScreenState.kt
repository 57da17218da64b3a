/*
 * Camera screen state: a loading flag, with an optional premise title and list data that both
 * default to null.
 */
package app.cameras3

data class ScreenState(
    val loading: Boolean,
    val premiseTitle: String? = null,
    val data: CameraListData? = null
)
