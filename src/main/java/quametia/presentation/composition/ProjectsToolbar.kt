/*
 * Builds the projects screen toolbar. The public entry point chooses between a standalone toolbar
 * and one hosted inside the global navigation top bar. Both paths delegate to a private composable
 * that formats the title and the pluralized count subtitle. A shimmer variant reuses the entry
 * point with empty data so that only the loading state shows.
 */
package quametia.presentation.composition

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import globalnav.GlobalNavigationTopBar
import resources.ProjectsRes
import resources.RangeUi
import resources.ToolbarIcons
import ui.theme2.AppTheme
import uikit.composition.ToolBar

@Composable
private fun ContentProjectsToolBar(
    showBackIcon: Boolean,
    showShimmer: Boolean,
    title: String,
    subtitleRes: Int,
    onBackClick: () -> Unit,
) {
    // An empty name gives an empty title instead of a formatted string; a name such as "Oslo"
    // fills the format's placeholder.
    val title: String = if (title.isEmpty()) "" else stringResource(ProjectsRes.projectsTitleFormatRes, title)
    // A count of zero skips the plural lookup and leaves the subtitle empty. Otherwise the count
    // both selects the plural form and fills the placeholder, so 3 yields the form for 3
    // containing "3".
    val subtitle = if (subtitleRes == 0) "" else pluralStringResource(RangeUi.subtitleFormatRes, subtitleRes, subtitleRes)
    ToolBar(
        title = title,
        isLoading = showShimmer,
        subtitle = subtitle,
        startIconRes = if (showBackIcon) ToolbarIcons.backIconRes else null,
        onStartClick = onBackClick,
        titleStyle = AppTheme.typography.toolbarTitle.copy(color = AppTheme.colors.textPrimary),
    )
}

@Composable
fun ProjectsToolBar(
    inDialog: Boolean,
    cityName: String,
    countValue: Int,
    showShimmer: Boolean = false,
    onBackClicked: () -> Unit,
) {
    // Only the standalone toolbar shows a back icon; inside the dialog the icon is hidden.
    if (!inDialog) {
        ContentProjectsToolBar(
            showBackIcon = true,
            showShimmer,
            cityName,
            countValue,
            onBackClicked,
        )
    } else {
        // Back closes the surrounding top bar after notifying the caller
        GlobalNavigationTopBar(enabled = true) { _, onDismiss: () -> Unit ->
            ContentProjectsToolBar(
                showBackIcon = false,
                showShimmer,
                cityName,
                countValue,
                onBackClick = {
                    onBackClicked()
                    onDismiss()
                },
            )
        }
    }
}

/**
 * Passing an empty city and a count of zero leaves the title and subtitle blank while the shimmer
 * is turned on.
 */
@Composable
fun ProjectsToolbarShimmer(
    inDialog: Boolean,
    onBackClicked: () -> Unit,
) = ProjectsToolBar(inDialog, "", 0, true, onBackClicked)
