package ui.theme2

import com.beldevia.strana_android.R

/**
 * The forty-five image slots of a theme (drawable ids, ThemeImages), in constructor order; the
 * names screens read are views of these slots.
 */
data class BillImages(
    val image1: Int,
    val image2: Int,
    val image3: Int,
    val image4: Int,
    val image5: Int,
    val image6: Int,
    val image7: Int,
    val image8: Int,
    val image9: Int,
    val image10: Int,
    val image11: Int,
    val image12: Int,
    val image13: Int,
    val image14: Int,
    val image15: Int,
    val image16: Int,
    val image17: Int,
    val image18: Int,
    val image19: Int,
    val image20: Int,
    val image21: Int,
    val image22: Int,
    val image23: Int,
    val image24: Int,
    val image25: Int,
    val image26: Int,
    val image27: Int,
    val image28: Int,
    val image29: Int,
    val image30: Int,
    val image31: Int,
    val image32: Int,
    val image33: Int,
    val image34: Int,
    val image35: Int,
    val image36: Int,
    val image37: Int,
    val image38: Int,
    val image39: Int,
    val image40: Int,
    val image41: Int,
    val image42: Int,
    val image43: Int,
    val image44: Int,
    val image45: Int,
) {
    val alternateImage: Int get() = image1
    val bannerImage: Int get() = image2
    val defaultImage: Int get() = image3
    val dropdownIcon: Int get() = image4
    val elvaLinBanner: Int get() = image5
    val emptyCatalog: Int get() = image6
    val emptyImage: Int get() = image7
    val emptyPlaceholder: Int get() = image8
    val emptyState: Int get() = image9
    val emptyStateUi: Int get() = image10
    val errorImage: Int get() = image11
    val exitConfirmation: Int get() = image12
    val failInfo: Int get() = image13
    val favoritesStub: Int get() = image14
    val helpIcon: Int get() = image15
    val icClose: Int get() = image16
    val illustration: Int get() = image17
    val infoPage: Int get() = image18
    val infoPageImage: Int get() = image19
    val infoPageTopBar: Int get() = image20
    val logo: Int get() = image21
    val logoutImage: Int get() = image22
    val loyaltyBannerNarrow: Int get() = image23
    val loyaltyBannerWide: Int get() = image24
    val mainStub: Int get() = image25
    val mapMarker: Int get() = image26
    val markerBackground: Int get() = image27
    val metro: Int get() = image28
    val metroIcon: Int get() = image29
    val newsStub: Int get() = image30
    val noCamerasInFavorites: Int get() = image31
    val notFoundLogo: Int get() = image32
    val notification: Int get() = image33
    val notificationActive: Int get() = image34
    val notificationAlt: Int get() = image35
    val notificationIcon: Int get() = image36
    val notificationNewIcon: Int get() = image37
    val offline: Int get() = image38
    val promoCodeBanner: Int get() = image39
    val promo_code_success: Int get() = image40
    val stubImage: Int get() = image41
    val successImage: Int get() = image42
    val value: Int get() = image43
    val warning: Int get() = image44
    val userBlocked: Int get() = image45
    val balanceImage: Int get() = R.drawable.balance_image
    val blurredBalanceImage: Int get() = R.drawable.balance_image_blurred
    val cancelRequest: Int get() = R.drawable.cancel_request_image
}
