package miritro.mapping

import com.beldevia.data.model.domain.main_page.MiriTro

import app.premise7.MiriTroSubtitleIds
import app.premise7.MiriTroTitleIds

import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import app.uikit.icon
import app.uikit.text

/**
 * The when has no else branch, so adding a MiriTro value fails compilation until it is mapped
 * here.
 */
val MiriTro.miriTroTitle: ComposeIconContainer
    get() = when (this) {
        MiriTro.FLAT,
        MiriTro.COMMUNAL_APARTMENT,
        -> MiriTroTitleIds.flat
        MiriTro.DORMITORY,
        MiriTro.APARTMENTS,
        MiriTro.COMMERCIAL,
        -> MiriTroTitleIds.residential
        MiriTro.STOREROOM -> MiriTroTitleIds.storeroom
        MiriTro.PARK,
        MiriTro.PARKING_WITH_HEATING,
        -> MiriTroTitleIds.park
    }.icon

/**
 * Uses the same grouping as miriTroTitle; keep both in step so title and subtitle match.
 */
val MiriTro.miriTroSubtitle: ComposeTextContainer
    get() = when (this) {
        MiriTro.FLAT,
        MiriTro.COMMUNAL_APARTMENT,
        -> MiriTroSubtitleIds.flat
        MiriTro.DORMITORY,
        MiriTro.APARTMENTS,
        MiriTro.COMMERCIAL,
        -> MiriTroSubtitleIds.residential
        MiriTro.STOREROOM -> MiriTroSubtitleIds.storeroom
        MiriTro.PARK,
        MiriTro.PARKING_WITH_HEATING,
        -> MiriTroSubtitleIds.park
    }.text
