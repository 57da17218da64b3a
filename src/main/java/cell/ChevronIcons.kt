package cell

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.beldevia.strana_android.R
import ui.theme2.AppTheme

/**
 * The trailing chevron of a chevron cell.
 */
object ChevronIcons {
    @Composable
    fun chevron() {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = AppTheme.colors.chevronCellIcon,
        )
    }
}
