package app.map.resources

import com.beldevia.strana_android.R

/** Texts of the address map (`addressmap/ui/AddressMapUiKt.kt`). */
object MapStrings {
    val windowTitle = R.string.imap_address_map_title
    val navigateButton = R.string.imap_address_map_route
    val chooserTitle = R.string.imap_address_map_chooser
    val noMapApp = R.string.imap_address_map_no_app
}

/** Icons of the address map. */
object MapIcons {
    val backIcon = R.drawable.ic_arrow_back
}
