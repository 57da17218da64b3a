package obsavia

import com.beldevia.strana_android.R

/**
 * Icons of the report block page.
 */
object LormeRioDefaults {
    val backIcon: Int = R.drawable.ic_arrow_back
    val ratingIcon: Int = R.drawable.ic_ratings
}
