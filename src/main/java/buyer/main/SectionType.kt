package buyer.main

import com.beldevia.strana_android.R

/**
 * Titles of the buyer main page's sections.
 */
object SectionType {
    val OTHER_PREMISES: Int = R.string.buyer_other_premises
}
