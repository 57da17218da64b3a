package app.profile.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uikit.UserBannerStyle

/**
 * The user banner's item: the overview's PrimaryItem with the style's icon, showing the user's
 * picture when there is one.
 */
@Composable
fun primaryItem(
    modifier: Modifier,
    title: String,
    subtitle: String,
    style: UserBannerStyle,
    imageUrl: String? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
) = PrimaryItem(
    modifier = modifier,
    title = title,
    subtitle = subtitle,
    iconRes = style.iconRes,
    isLoading = isLoading,
    imageUrl = imageUrl,
    onClick = onClick
)
