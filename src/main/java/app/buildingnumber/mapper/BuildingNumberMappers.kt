package app.buildingnumber.mapper

import app.buildingnumber.model.BuildingNumber
import com.beldevia.feature.screens.selection_building.data.network.BuildingNumbersResponse

/**
 * The server's building numbers as the repository hands them on (written from its call; no file
 * held it). An entry without an id can't be picked and is dropped; a missing number or group is
 * empty.
 */
fun BuildingNumbersResponse.toBuildingNumbers(): List<BuildingNumber> =
    results.orEmpty().mapNotNull { nt ->
        BuildingNumber(
            id = nt.id ?: return@mapNotNull null,
            number = nt.number.orEmpty(),
            group = nt.group.orEmpty(),
        )
    }
