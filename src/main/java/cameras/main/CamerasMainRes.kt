package cameras.main

import com.beldevia.strana_android.R

// The cameras page's resource holders, written from their calls (unnamed/PseudoSearch.kt,
// app/ui/shimmer/OrderRecordingSectionUi.kt): no file held them.

/** The search row's hint. */
object CameraStrings {
    val searchHint = R.string.search_hint
}

/** The search row's icon. */
object RangeUi {
    val searchIcon = R.drawable.ic_search
}

/** The order-recording banner's texts. */
object Strings {
    val title = R.string.cameras_order_recording_title
    val subtitle = R.string.cameras_order_recording_action
}
