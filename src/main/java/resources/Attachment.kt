package resources

import com.beldevia.strana_android.R

/**
 * Dimension ids of the premise reservation's success page; the address map stub's icon and picture
 * (`addressmap/ui/MapStubUi.kt`); the list-selection toolbar's close icon.
 */
object Attachment {
    val buttonHorizontalPadding = R.dimen.button_horizontal_padding
    val ICON = R.drawable.imap_map_stub_icon
    val PLACEHOLDER = R.drawable.imap_map_stub_placeholder
    val closeIcon = R.drawable.ic_close
}
