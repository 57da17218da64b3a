package resources

import com.beldevia.strana_android.R

/** Texts of the promo-code history's empty state (promo/history/composition/EmptyPlaceholder.kt). */
object ResourceIds {
    val title: Int = R.string.promo_codes_history_empty_title
    val subtitle: Int = R.string.promo_codes_history_empty_subtitle
}
