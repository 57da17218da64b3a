package resources

import com.beldevia.strana_android.R

/** Text ids of the address map's stub (`addressmap/ui/MapStubUi.kt`). */
object StringKeys {
    val MAP_STUB_TEXT = R.string.imap_address_map_stub
}
