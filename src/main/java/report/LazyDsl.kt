package report

import com.beldevia.strana_android.R

/**
 * String ids of the report block's rating part.
 */
object LazyDsl {
    val ratingTitle: Int = R.string.lormerio_rating_title
    val ratingHint: Int = R.string.lormerio_rating_hint
}
