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
     * Each lambda is a single instance held by the object, so callers passing it get the same
     * reference on every recomposition.
     */
    val bannerIconLambda: @Composable () -> Unit = {
        buildBannerIcon57()
    }
    val emptyBannerLambda: @Composable () -> Unit = {
        buildEmptyBanner76()
    }
    val bannerAltIconLambda: @Composable () -> Unit = {
        buildBrowseIcon()
    }
    /**
     * Emits nothing; use where a banner slot must be filled but stay blank.
     */
    val emptyBannerSpacerLambda: @Composable () -> Unit = {
        buildSpacer93()
    }
    val toggleLambda95: @Composable () -> Unit = {
        buildToggle95()
    }
    val emptyLambda101: @Composable () -> Unit = {
        buildEmptyBanner101()
    }
    /**
     * Same content as toggleLambda95 but a distinct lambda object, so the two never compare equal.
     */
    val toggleLambda141: @Composable () -> Unit = {
        buildToggle141()
    }
    /**
     * The ColumnScope receiver limits this to column content; the body does not use the scope.
     */
    val commonCellIconLambda147: @Composable ColumnScope.() -> Unit = {
        buildCommonCellIcon147()
    }
    val columnLambda: @Composable () -> Unit = {
        buildBannerColumn()
    }
    val commonCellLambda176: @Composable ColumnScope.() -> Unit = {
        buildCommonCellIcon176()
    }
    val bannerEndLambda: @Composable () -> Unit = {
        buildEmptyBanner184()
    }
    @Composable
    private fun buildBrowseIcon() {
        SectionText(text = stringResource(ReceiptsStrings.bonusDescription))
    }
    @Composable
    private fun buildBannerColumn() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BrowseIcon()
            // Takes the leftover height below the icon, so the icon stays at the top when the
            // column gets more height than it needs.
            ColumnWeightSpacer(1f)
        }
    }
    @Composable
    private fun buildToggle95() {
        SectionLogo(Drawables.bannerLogo, false)
    }
    @Composable
    private fun buildEmptyBanner76() {
        BrowseIcon()
    }
    @Composable
    private fun buildToggle141() {
        SectionLogo(Drawables.bannerLogo, false)
    }
    @Composable
    private fun buildEmptyBanner101() {
        BrowseIcon()
    }
    @Composable
    private fun buildCommonCellIcon176() {
        SectionText(text = stringResource(ReceiptsStrings.bonusLabel))
    }
    @Composable
    private fun buildSpacer93() {
        // Nothing
    }
    @Composable
    private fun buildCommonCellIcon147() {
        SectionText(text = stringResource(ReceiptsStrings.bonusDescription))
    }
    @Composable
    private fun buildEmptyBanner184() {
        BrowseIcon()
    }
    @Composable
    private fun buildBannerIcon57() {
        SectionText(text = stringResource(ReceiptsStrings.bonusLabel))
    }
}
