package banners

import icons.IconBox
import icons.IconBoxSize
import app.html.ClickableCard
import app.html.ColumnWeightSpacer
import app.html.RowWeightSpacer
import app.html.SpacerHeight
import app.html.SpacerWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import premium.IconModel
import premium.IconSource
import theme.AppTheme

/**
 * Draws the leading icon box; without a color it falls back to the theme icon background and an
 * unspecified tint.
 */
@Composable
private fun BannerIcon(
    icon: IconModel,
    color: Color?,
) {
    // A given color is used at 10% alpha for the background and at full strength for the tint, so
    // both share one hue.
    IconBox(
        size = IconBoxSize.SMALL,
        background = color?.copy(alpha = 0.1f)
            ?: AppTheme.colors.iconBackground,
        iconTint = color ?: Color.Unspecified,
        icon = icon,
    )
}

@Composable
fun FlatBanner(
    title: String,
    icon: IconModel,
    modifier: Modifier,
    style: BannerStyle = BannerStyle.Vertical,
    size: BannerSize = BannerSize.Big,
    subtitle: String? = null,
    color: Color? = null,
    onClick: () -> Unit,
) {
    // The whole card is the click target, and both layouts share its 10dp corners and 4dp
    // elevation.
    ClickableCard(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
        onClick = onClick,
    ) {
        // Выбираем, какой контент отобразить, в зависимости от переданного стиля
        if (style == BannerStyle.Vertical) {
            VerticalContent(
                title,
                icon,
                size,
                subtitle,
                color
            )
        } else {
            HorizontalContent(
                title,
                icon,
                size,
                subtitle,
                color
            )
        }
    }
}


// 1. Любой стиль, кроме "Vertical", является Обычным Горизонтальным
@Composable
private fun HorizontalContent(
    title: String,
    icon: IconModel,
    size: BannerSize,
    subtitle: String?,
    color: Color?,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BannerIcon(icon = icon, color)
        SpacerWidth(10.dp)
        // weight(1f) gives the text column all width left after the icon, spacers and trailing
        // icon, which keeps the trailing icon at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp), // Добавляем отступ между Title и Subtitle
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(title, size)
            // Pushes the subtitle toward the bottom of the column when the row is taller than the
            // text.
            ColumnWeightSpacer(
                // Будет занимать все доступное пространство в доступном столбце
                weight = 1f
            )
            // Without a subtitle only the title is drawn.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    // Стиль текста для подзаголовка в "Flat" баннере может быть тусклее, чем заголовок
                    style = AppTheme.typography.subtitle,
                )
            }
        }
        SpacerWidth(width = 16.dp)
        // 2. "Прижимаем" к правому краю
        Icon(
            painter = painterResource(IconSource.trailingIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconSecondary,
        )
    }
}

// 2. Вариант 2: Вертикальный (иконка в левом верхнем углу, заголовок и подзаголовок под ней, тик в правом верхнем углу)

@Composable
private fun VerticalContent(
    title: String,
    icon: IconModel,
    size: BannerSize,
    subtitle: String?,
    color: Color?,
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        // Выравнивание внутри Column слева
    ) {
        // Иконка и Галочка в верхнем ряду
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            // Иконка слева, Галочка справа
            verticalAlignment = Alignment.Top,
        ) {
            BannerIcon(icon, color)
            // Распорка для выталкивания tick вправо
            RowWeightSpacer(weight = 1f)
            // --- ИКОНКА В ПРАВОМ ВЕРХНЕМ УГЛУ ---
            Icon(
                painter = painterResource(IconSource.trailingIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.iconSecondary
            )
        }
        // Fixed 12dp gap between the icon row and the text block.
        SpacerHeight(height = 12.dp)
        Column {
            TitleText(title = title, size)
            // Подзаголовок, если он передан
            if (subtitle != null) {
                // The gap is added only with a subtitle, so a title-only banner ends without extra
                // space.
                SpacerHeight(height = 4.dp)
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    // Стиль текста для подзаголовка в "Flat" баннере может быть тусклее, чем заголовок
                    style = AppTheme.typography.subtitle,
                )
            }
        }
    }
}

/**
 * Only BannerSize.Small gets the small title style; every other size uses titleLarge.
 */
@Composable
private fun TitleText(
    title: String,
    size: BannerSize,
) {
    Text(
        text = title,
        color = AppTheme.colors.textPrimary,
        style = if (size == BannerSize.Small) {
            AppTheme.typography.titleSmall
        } else {
            AppTheme.typography.titleLarge
        },
    )
}
