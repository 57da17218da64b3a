package app.bills.payway

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.beldevia.strana_android.R
import ui.theme2.AppTheme

/** Texts of the payment methods screen (payway.composition); no file held them. */
object PayWayStrings {
    val applyButton: Int = R.string.payway_apply
    val payWayTitle: Int = R.string.payway_title
}

/** The payment methods toolbar's icon tint (payway.composition.PayWayToolbar); no file held it. */
object AddressItem2 {
    val iconTint: Color
        @Composable get() = AppTheme.colors.iconPrimary
}
