/*
 * Maps a GraphQL parking node to the Parking model by constructor position.
 */
package app.catalog.mapper

import app.graphql.queries.ParkingInfoQuery
import parking.model.Parking

fun ParkingInfoQuery.Node.toItem() : Parking {
    return Parking(
        id,
        rooms,
        area.toFloat(),
        floor?.plan?.toString() ?: "",
        fullFinalPrice.toLong(),
        if (project?.isReplacePrice == true) project?.replacedPrice else null,
        status == 1,
        number,
        project?.slug,
        planHover,
        floor?.planWidth,
        floor?.planHeight
    )
}
