/*
 * Holds two composable lambdas for a work-time section: a title text and a small avatar with the
 * work-time icon and no dot. As object properties, each lambda is created once and the same
 * instance is reused wherever it is passed.
 */
package app.companyinfo.ui

import app.screens.companyinfo.CompanyInfoStrings
import app.screens.companyinfo.ToolbarIcons
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import avatars.AvatarSize
import avatars.Avatar
import app.uikit.ComposeIconContainer.ResContainer
import androidx.compose.foundation.layout.ColumnScope
import ui.theme2.AppTheme

object WorkTimeSingletons {
    /**
     * The ColumnScope receiver means this lambda can only be called from a Column content slot.
     */
    val titleLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(CompanyInfoStrings.workTimeTitle),
            color = AppTheme.colors.workTimeTitle,
            style = AppTheme.typography.workTimeTitle
        )
    }
    val contentLambda: @Composable () -> Unit = {
        Avatar(
            showDot = false,
            size = AvatarSize.SMALL,
            icon = ResContainer(ToolbarIcons.workTime)
        )
    }
}
