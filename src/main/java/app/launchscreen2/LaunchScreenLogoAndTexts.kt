/*
 * Renders a centered, horizontally padded column of a launch logo, a title and an optional
 * subtitle, each taken from Android resource IDs. The public composable hands each ID to a private
 * helper. The two text helpers share the theme's primary text color and centered alignment, and
 * differ only in typography style.
 */
package app.launchscreen2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import logging.Logger
import ui.theme2.AppTheme

/**
 * The column adds no gaps of its own, so the spacing comes from each child's top padding: 32 dp
 * before the title and 12 dp before the subtitle.
 */
@Composable
fun LogoAndWelcomeText(
    @DrawableRes logoRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LaunchLogo(logoRes)

        TitleText(
            titleRes,
            modifier = Modifier.padding(top = 32.dp)
        )

        // The subtitle ID defaults to null, in which case nothing is drawn below the title and the
        // omission is only logged.
        if (subtitleRes != null) {
            SubtitleText(
                subtitleRes,
                modifier = Modifier.padding(top = 12.dp)
            )
        } else {
            Logger.log("Subtitle text resource is null")
        }
    }
}

@Composable
private fun LaunchLogo(@DrawableRes resId: Int) {
    // A null content description marks the logo as decorative, so accessibility services skip it.
    Image(painterResource(resId), contentDescription = null)
}

@Composable
private fun SubtitleText(@StringRes resId: Int, modifier: Modifier = Modifier) {
    val label = stringResource(resId)
    Text(
        text = label,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body
    )
}

@Composable
private fun TitleText(@StringRes resId: Int, modifier: Modifier = Modifier) {
    val bignote = stringResource(resId)
    Text(
        text = bignote,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title
    )
}
