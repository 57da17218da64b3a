/*
 * Builds a one-line premise summary from an optional address, bedroom count and area, formatting
 * each present value through a string resource and joining the parts with the given delimiter.
 */
package app.telratro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.premise5.R
import kotlin.collections.listOfNotNull

@Composable
internal fun getNortaViaText(
    address: String? = null,
    bedrooms: Int?,
    area: Float?,
    delimiter: String
): String {
    val addressText = if (address != null && address.isNotEmpty()) {
        stringResource(R.string.premise_info_address, address)
    } else {
        null
    }
    // A bedroom count of zero counts as missing, so it adds no part.
    val bedroomsText = if (bedrooms != null && bedrooms != 0) {
        stringResource(R.string.premise_info_rooms, bedrooms)
    } else {
        null
    }
    val areaText = if (area != null) {
        stringResource(R.string.premise_info_area, area)
    } else {
        null
    }
    // Absent parts are dropped before joining, so no delimiter is doubled and the result is empty
    // when all three are missing.
    return listOfNotNull(addressText, bedroomsText, areaText)
        .joinToString(separator = delimiter)
        .trim()
}
