/*
 * Holds the update banner's URL and status, starting empty and loading.
 */
package app.banner

data class UpdateBannerState(
    val url: String = "",
    val status: UpdateBannerStatus = UpdateBannerStatus.LOADING
)
