package project2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme

/**
 * The names of the projects a promo is for, as tags over the promo card's image (PromoCard calls it;
 * no file held it).
 */
@Composable
fun ProjectsTags(projects: List<String>) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        projects.forEach { name ->
            Tag(
                text = name,
                tagStyle = ChipIconStyle.NoIcon,
                color = AppTheme.colors.tagBackground,
                textColor = AppTheme.colors.tagContent,
                cornerRadius = 4.dp,
                textStyle = AppTheme.typography.caption,
            )
        }
    }
}
