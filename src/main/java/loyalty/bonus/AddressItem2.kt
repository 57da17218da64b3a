package loyalty.bonus

import com.beldevia.strana_android.R

/**
 * Drawable ids of the loyalty level icons.
 */
object AddressItem2 {
    @JvmField val silver: Int = R.drawable.ic_balance_silver
    @JvmField val gold: Int = R.drawable.ic_balance_gold
    @JvmField val platinum: Int = R.drawable.ic_balance_platinum
}
