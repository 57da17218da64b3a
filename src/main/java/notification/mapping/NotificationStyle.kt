package notification.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme
import uikit.R

/**
 * How a short notification of the premise card looks (app/mainpage/premise2), by its type: the
 * main page's tag colours and icons (the same as app/mainpage/premise/PremiseSectionV2.kt).
 */
enum class NotificationStyle {
    ACCIDENT,
    SUCCESS,
    INFO;

    @Composable
    fun background(): Color = when (this) {
        SUCCESS -> AppTheme.colors.successBackground
        INFO -> AppTheme.colors.infoBackground
        ACCIDENT -> AppTheme.colors.errorBackground
    }

    @Composable
    fun textColor(): Color = when (this) {
        SUCCESS -> AppTheme.colors.successContent
        INFO -> AppTheme.colors.infoContent
        ACCIDENT -> AppTheme.colors.errorContent
    }

    @Composable
    fun iconTint(): Color = textColor()

    fun icon(): Int = when (this) {
        SUCCESS -> R.drawable.ic_tag_success
        INFO -> R.drawable.ic_tag_info
        ACCIDENT -> R.drawable.ic_tag_accident
    }
}
