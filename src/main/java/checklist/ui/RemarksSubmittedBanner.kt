/*
 * Draws the remarks-submitted banner. Its title, message and button label come from string
 * resources, its icon size from ChecklistConstants and its shapes from the theme. The caller
 * supplies only the click callback and the padding, which sits inside the banner-coloured column.
 */
package checklist.ui

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import banners.iconBanner
import checklist.presentation.ChecklistStrings
import checklist.presentation.ChecklistConstants

@Composable
fun RemarksSubmittedBanner(
    onClicked: () -> Unit,
    modifier: PaddingValues = PaddingValues()
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.bannerBackground)
            .padding(modifier)
    ) {
        iconBanner(
            title = stringResource(ChecklistStrings.remarksSubmittedTitle),
            message = buildAnnotatedString {
                append(stringResource(ChecklistStrings.remarksSubmittedMessage))
            },
            iconSize = ChecklistConstants.remarksSubmittedIcon,
            buttonText = stringResource(ChecklistStrings.remarksSubmittedButton),
            buttonStyle = AppTheme.shapes.button,
            iconPaddingStart = AppTheme.shapes.banner,
            onClicked = onClicked,
            iconShape = AppTheme.shapes.icon,
            contentShape = AppTheme.shapes.content
        )
    }
}
