/*
 * Smart home screen state: optional error, loading flag, two optional banners and the section
 * flag.
 */
package smarthome.state

data class SmartHomeUiState(
    val error: Throwable?,
    val isLoading: Boolean,
    val bannerIntercom: IntercomBannerState?,
    val bannerDevices: AttachedNotification?,
    val isSectionEnabled: Boolean,
)
