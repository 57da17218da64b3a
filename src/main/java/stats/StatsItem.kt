/*
 * Renders a rounded card with a title and a small icon avatar on one row and a subtitle
 * underneath. BaseStatsItem owns the layout and hands each slot a Modifier that the caller must
 * apply, while StatsItem fills both slots with themed Text so callers pass only strings.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import ui.theme2.AppTheme

@Composable
fun BaseStatsItem(
    modifier: Modifier,
    icon: ComposeIconContainer,
    padding: PaddingValues = PaddingValues(
        start = 12.dp, end = 12.dp, bottom = 16.dp
    ),
    titleField: @Composable (Modifier) -> Unit,
    subtitleField: @Composable (Modifier) -> Unit
) {
    // The caller's modifier comes first, so any size or outer padding it sets wraps the 12dp
    // rounded background rather than sitting inside it.
    Column(
        modifier = modifier
            .background(
                AppTheme.colors.cardBackground, RoundedCornerShape(12.dp)
            )
    ) {
        Row(
            Modifier
                .padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 12.dp,
                )
                .fillMaxWidth()
        ) {
            // Weight 1f lets the title take all the width the avatar leaves, so a long title wraps
            // instead of pushing the avatar off the row.
            titleField(Modifier.weight(1f))

            Avatar(
                size = AvatarSize.SMALL,
                backgroundColor = AppTheme.colors.iconBackground,
                icon = icon
            )
        }

        // The default padding leaves the top at zero, which places the subtitle directly under the
        // title row; passing a padding replaces the whole default, not just one side.
        subtitleField(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding)
        )
    }
}

@Composable
fun StatsItem(
    modifier: Modifier,
    icon: ComposeIconContainer,
    title: String,
    subtitle: String,
) = BaseStatsItem(
    modifier = modifier,
    icon = icon,
    titleField = {
        Text(
            text = title,
            modifier = it,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
    },
    subtitleField = {
        Text(
            text = subtitle,
            modifier = it,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.subtitle
        )
    }
)
