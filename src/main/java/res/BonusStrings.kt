package res

import com.beldevia.strana_android.R

/**
 * The string resources of the partner bonus page by the names the page reads.
 */
object BonusStrings {
    val PARTNER_VISIT: Int = R.string.bonus_partner_visit
}
