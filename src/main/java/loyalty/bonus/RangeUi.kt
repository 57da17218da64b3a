package loyalty.bonus

import com.beldevia.strana_android.R

/**
 * String ids of the loyalty overview: the banner titles and the level badges.
 */
object RangeUi {
    @JvmField val bonusTitle: Int = R.string.bonus_info_title
    @JvmField val dealsTitle: Int = R.string.loyalty_deals_title
    @JvmField val dealsTitlePlatinum: Int = R.string.loyalty_deals_title_platinum
    @JvmField val silver: Int = R.string.level_silver
    @JvmField val gold: Int = R.string.level_gold
    @JvmField val platinum: Int = R.string.level_platinum
}
