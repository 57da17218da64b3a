package uikit

import androidx.annotation.DrawableRes
import app.uikit.AppIcons

/**
 * How a banner item of the profile overview draws its avatar: the icon shown when there is no image.
 */
enum class UserBannerStyle(@DrawableRes val iconRes: Int) {
    Banner(AppIcons.avatarPlaceholder)
}
