package app.selnerel

import com.beldevia.strana_android.R

/** The billing history's texts (SelneRelUi): the empty and the nothing-found placeholders. */
object SelneRelStrings {
    val emptyTitle = R.string.billing_history_empty_title
    val emptySubtitle = R.string.billing_history_empty_subtitle
    val errorTitle = R.string.billing_history_filtered_empty_title
    val errorSubtitle = R.string.billing_history_filtered_empty_subtitle
}
