/*
 * Pairs a loading flag with an optional IntercomCameraUi list, null by default.
 */
package app.daltevel

internal data class AllLorratecSectionState(
    val isLoading: Boolean,
    val data: List<IntercomCameraUi>? = null
)
