package avatars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * Avatar sizes from the smallest to the largest, with the dot and mini icon that go with each.
 */
enum class AvatarSize(
    private val size: Dp,
    private val iconPadding: Dp,
    private val dotSize: Dp,
    private val miniIconSize: Dp,
) {
    MINI(size = 24.dp, iconPadding = 4.dp, dotSize = 6.dp, miniIconSize = 12.dp),
    SMALL(size = 40.dp, iconPadding = 8.dp, dotSize = 8.dp, miniIconSize = 16.dp),
    MEDIUM(size = 56.dp, iconPadding = 12.dp, dotSize = 10.dp, miniIconSize = 20.dp),
    LARGE(size = 72.dp, iconPadding = 16.dp, dotSize = 12.dp, miniIconSize = 24.dp),
    LARGEST(size = 96.dp, iconPadding = 20.dp, dotSize = 14.dp, miniIconSize = 28.dp);

    fun avatarSize(): Dp = size

    fun iconPadding(): Dp = iconPadding

    fun dotSize(): Dp = dotSize

    /** The ring of background colour around the dot. */
    fun dotBorder(): Dp = 2.dp

    fun miniIconSize(): Dp = miniIconSize

    fun miniIconPadding(): Dp = 2.dp

    /** Initials text: larger avatars take larger type. */
    @Composable
    @ReadOnlyComposable
    fun textStyle(): TextStyle = when (this) {
        MINI -> AppTheme.typography.titleXXS
        SMALL -> AppTheme.typography.titleS
        MEDIUM -> AppTheme.typography.titleM
        LARGE -> AppTheme.typography.titleXL
        LARGEST -> AppTheme.typography.avatarLarge
    }
}
