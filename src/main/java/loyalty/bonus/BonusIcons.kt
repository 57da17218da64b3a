package loyalty.bonus

import com.beldevia.strana_android.R

/**
 * Drawable ids of the loyalty overview banners: the points balance and the arrow after a link text.
 */
object BonusIcons {
    @JvmField val balanceIcon: Int = R.drawable.ic_balance
    @JvmField val innerTextIcon: Int = R.drawable.ic_arrow
}
