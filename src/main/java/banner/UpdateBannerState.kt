/*
 * Holds a banner's URL and status, defaulting to empty and loading.
 */
package banner

internal data class UpdateBannerState(
    val url: String = "",
    val status: UpdateBannerStatus = UpdateBannerStatus.LOADING,
)
