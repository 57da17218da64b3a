/*
 * Maps a premises list query result into PremisesList. Each edge goes through toProduct, which
 * drops edges whose node is missing or whose type maps to no CategoryFilter. The chosen category
 * then decides which plan image resolveDescription returns, and the price fields come from the
 * node and its project.
 */
package app.mapping

import app.catalog.sort.Premise
import app.catalog.sort.PremisePrice
import app.catalog.sort.PremisesList
import app.filter.CategoryFilter
import app.graphql.queries.PremisesListQuery

/**
 * PARKING and PANTRY use the floor plan text, or an empty string. Every other type uses the PNG
 * preview when it is non-empty, else the plan text, else an empty string.
 */
private fun PremisesListQuery.Node.resolveDescription(type: CategoryFilter): String {
    val base = planPngPreview?.toString()?.takeIf { it.isNotEmpty() } ?: plan?.toString().orEmpty()
    return if (type == CategoryFilter.PARKING || type == CategoryFilter.PANTRY) {
        floor?.plan?.toString().orEmpty()
    } else {
        base
    }
}

/**
 * Returns null when the node is missing or its type converts to null, for example UNKNOWN__. The
 * images list always holds exactly one entry, which may be empty. Sold is true only when status
 * equals 1.
 */
private fun PremisesListQuery.Edge.toProduct(): Premise? {
    val typeValue = node?.type?.toApartmentType()
    return if (typeValue != null && node != null) {
        Premise(
            id = node.id,
            article = node.article,
            cursor = cursor,
            type = typeValue,
            images = listOf(node.resolveDescription(typeValue)),
            salesStart = node.promoStart?.toString()?.parseIsoDate(),
            price =
            PremisePrice(
                base = node.originalPrice?.toLong(),
                afterDiscount = node.fullFinalPrice.toLong(),
                replacedPrice =
                if (node.project?.isReplacePrice == true) {
                    // Node.project is known to be non-null here, because isReplacePrice == true
                    // already passed.
                    node.project.replacedPrice
                } else {
                    null
                },
                sold = node.status == 1
            ),
            floor = node.floor?.number,
            number = node.number,
            rooms = node.rooms,
            area = node.area.toFloat(),
            address = node.building?.address,
            building = node.building?.name,
            project = node.project?.name,
            tags = node.features?.mapNotNull { it?.name } ?: emptyList(),
            pk = node.pk.orEmpty()
        )
    } else {
        null
    }
}

/**
 * Total defaults to 0. Skipped edges mean premises can hold fewer items than edges.
 */
fun PremisesListQuery.AllGlobalFlatsV2.toProductList(): PremisesList {
    return PremisesList(
        total = this.totalCount ?: 0,
        premises =
        edges.mapNotNull { edge ->
            edge?.let { it.toProduct() }
        }
    )
}
