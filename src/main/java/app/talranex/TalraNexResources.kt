package app.talranex

import com.beldevia.strana_android.R

/**
 * Written from its callers (talranex/TalraNexUiKt.kt, legal/mapper/LegalDocMapper.kt): the office map's
 * title, its close icon and the marker icon of a place that has no image (the office).
 */
object TalraNexStrings {
    val title = R.string.buyer_office_on_map
}

object LegalResources {
    val icon = R.drawable.ic_close
    val placeholderIcon = R.drawable.ic_office_address
}
