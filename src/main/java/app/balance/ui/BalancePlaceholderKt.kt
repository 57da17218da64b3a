package app.balance.ui

import androidx.compose.runtime.Composable
import app.uikit.ComposeTextFactory
import app.zenririx.InfoPage
import bills.BalanceResIds
import ui.theme2.AppTheme

/**
 * The balance tab's placeholder page. applyBlur picks the whole set at once: the blurred image,
 * title and description, or the plain ones. Without a toolbar; the bottom bar, icon and navigation
 * action are InfoPage's defaults.
 */
@Composable
fun BalancePlaceholder(applyBlur: Boolean) {
    val image = if (applyBlur) AppTheme.images.blurredBalanceImage else AppTheme.images.balanceImage
    val titleRes = if (applyBlur) BalanceResIds.blurredTitle else BalanceResIds.title
    val descriptionRes = if (applyBlur) BalanceResIds.blurredDescription else BalanceResIds.description
    val titleText = ComposeTextFactory.createResourceContainer(titleRes)
    val descriptionText = ComposeTextFactory.createResourceContainer(descriptionRes)
    InfoPage(image, titleText, descriptionText, contentColor = AppTheme.colors.placeholderColor, showToolbar = false)
}
