/*
 * Three overloads render one row: the String overload wraps its title in an AnnotatedString and
 * forwards it, the AnnotatedString overload turns an optional icon container and subtitle text
 * into themed composable slots, and the slot overload lays them out. The row holds an optional
 * icon, then a column with the title and an optional subtitle, then optional trailing content. A
 * null slot is skipped along with its spacer.
 */
package cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import uikit.composition.HorizontalSpacer
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import app.uikit.ComposeIconContainer

/**
 * A null icon or subtitle becomes a null lambda, so the slot overload leaves out that part and its
 * spacer. This overload never passes a trailing slot.
 */
@Composable
fun CommonCell(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    icon: ComposeIconContainer? = null,
    subtitle: String? = null,
) =
    CommonCell(
        modifier = modifier,
        icon = icon?.run { {
            // The 36dp circle minus 7dp padding on each side leaves 22dp for the painter.
            Image(
                painter = getImageValue(),
                contentDescription = null,
                modifier = Modifier.size(36.dp).background(AppTheme.colors.iconBackground, CircleShape).padding(7.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
            )
        } },
        TitleField = {
            Text(
                text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title
            )
        },
        subtitle = subtitle?.let { text -> {
            Text(
                text = text, color = AppTheme.colors.textSecondary, style = AppTheme.typography.subtitle
            )
        } },
    )

@Composable
fun CommonCell(
    modifier: Modifier = Modifier,
    title: String,
    icon: ComposeIconContainer? = null,
    subtitle: String? = null,
) =
    CommonCell(
        modifier = modifier,
        title = AnnotatedString(title),
        icon = icon,
        subtitle = subtitle,
    )

@Composable
fun CommonCell(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    icon: (@Composable () -> Unit)? = null,
    TitleField: @Composable ColumnScope.() -> Unit,
    subtitle: (@Composable ColumnScope.() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (icon != null) {
            icon.invoke()
            HorizontalSpacer(12.dp)
        }
        // weight(1f) gives the column all the width left after the icon, the trailing content and
        // the spacers.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            TitleField.invoke(this)
            // The 4dp gap is added only when there is a subtitle, so a title-only cell has no
            // empty space below it.
            if (subtitle != null) {
                VerticalSpacer(4.dp)
                subtitle.invoke(this)
            }
        }
        // The spacer comes before the trailing content and only with it, so there is no gap at the
        // end of the row.
        if (trailing != null) {
            HorizontalSpacer(12.dp)
            trailing()
        }
    }
}
