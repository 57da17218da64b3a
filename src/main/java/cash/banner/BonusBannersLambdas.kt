/*
 * Holds composable lambdas as properties of a singleton object, so each is built once on first
 * access and every caller gets the same instance, and each lambda only delegates to a private
 * builder further down. Several builders draw identical content: the bonus-label text, the
 * bonus-description text, BrowseIcon and the banner logo each appear under more than one name. Two
 * lambdas take a ColumnScope receiver, so they can only be invoked inside a Column, though their
 * bodies never use the receiver.
 */
package cash.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import mainpage.Drawables
import mainpage.ReceiptsStrings
import uikit.composition.ColumnWeightSpacer

// Shared composable lambdas used by the bonus banners.
object BonusBannersLambdas {
    /**
     * Shows the bonus-label string, the same output as bonusLabelTitleLambda.
     */
    val bannerIconLambda: @Composable () -> Unit = {
        buildBannerIcon()
    }
    /**
     * Same content as browseIconLambda and bannerEndLambda, since all three draw only BrowseIcon.
     */
    val emptyBannerLambda: @Composable () -> Unit = {
        buildEmptyBanner()
    }
    val bannerAltIconLambda: @Composable () -> Unit = {
        buildBannerAltIcon()
    }
    val emptyBannerSpacerLambda: @Composable () -> Unit = {
        buildEmptyBannerSpacer()
    }
    val logoLambda: @Composable () -> Unit = {
        buildLogo()
    }
    val browseIconLambda: @Composable () -> Unit = {
        buildBrowseIcon()
    }
    /**
     * Same content as logoLambda but a distinct lambda object, so the two never compare equal.
     */
    val otherLogoLambda: @Composable () -> Unit = {
        buildOtherLogo()
    }
    /**
     * Draws the same text as bannerAltIconLambda; the ColumnScope receiver only limits where it
     * can be called.
     */
    val bonusDescriptionTitleLambda: @Composable ColumnScope.() -> Unit = {
        buildBonusDescriptionTitle()
    }
    val columnLambda: @Composable () -> Unit = {
        buildBannerColumn()
    }
    val bonusLabelTitleLambda: @Composable ColumnScope.() -> Unit = {
        buildBonusLabelTitle()
    }
    val bannerEndLambda: @Composable () -> Unit = {
        buildBannerEnd()
    }
    @Composable
    private fun buildBannerAltIcon() {
        SectionText(text = stringResource(ReceiptsStrings.bonusDescription))
    }
    @Composable
    private fun buildBannerColumn() {
        // BrowseIcon comes first with ColumnWeightSpacer(1f) after it, the reverse of the order in
        // the V2 image column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BrowseIcon()
            ColumnWeightSpacer(1f)
        }
    }
    @Composable
    private fun buildLogo() {
        SectionLogo(Drawables.bannerLogo, false)
    }
    @Composable
    private fun buildEmptyBanner() {
        BrowseIcon()
    }
    @Composable
    private fun buildOtherLogo() {
        SectionLogo(Drawables.bannerLogo, false)
    }
    @Composable
    private fun buildBrowseIcon() {
        BrowseIcon()
    }
    @Composable
    private fun buildBonusLabelTitle() {
        SectionText(text = stringResource(ReceiptsStrings.bonusLabel))
    }
    @Composable
    private fun buildEmptyBannerSpacer() {
        // Nothing
    }
    @Composable
    private fun buildBonusDescriptionTitle() {
        SectionText(text = stringResource(ReceiptsStrings.bonusDescription))
    }
    @Composable
    private fun buildBannerEnd() {
        BrowseIcon()
    }
    @Composable
    private fun buildBannerIcon() {
        SectionText(text = stringResource(ReceiptsStrings.bonusLabel))
    }
}
