package loyalty.bonus

import com.beldevia.strana_android.R

/**
 * Plurals ids of the deals count on the loyalty level banner (platinum has its own wording).
 */
object DealStrings {
    @JvmField val dealsCount: Int = R.plurals.loyalty_deals_count
    @JvmField val dealsCountPlatinum: Int = R.plurals.loyalty_deals_count_platinum
}
