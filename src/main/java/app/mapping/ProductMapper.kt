package app.mapping

import app.catalog.sort.Premise
import app.catalog.sort.PremisePrice
import app.catalog.sort.PremisesList
import app.filter.CategoryFilter
import app.graphql.queries.PremisesListQuery

/**
 * Parking and pantry always use the floor plan; other types use the preview, or plan when the
 * preview is null or empty. The result can be "".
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
 * Null when the node is missing or its type has no CategoryFilter, so toProductList drops it.
 */
private fun PremisesListQuery.Edge.toProduct(): Premise? {
    val typeValue = node?.type?.toApartmentType()
    return if (typeValue != null && node != null) {
        Premise(
            id = node.id,
            article = node.article,
            cursor = cursor,
            type = typeValue,
            pictures = listOf(node.resolveDescription(typeValue)),
            freeDate = node.promoStart?.toString()?.parseIsoDate(),
            price =
            PremisePrice(
                saleDiscountedPrice = node.originalPrice?.toLong(),
                saleFullFinalPrice = node.fullFinalPrice.toLong(),
                saleReplacedPrice =
                if (node.project?.isReplacePrice == true) {
                    node.project.replacedPrice
                } else {
                    null
                },
                isDiscount = node.status == 1
            ),
            floor = node.floor?.number,
            number = node.number,
            rooms = node.rooms,
            area = node.area.toFloat(),
            address = node.building?.address,
            corpus = node.building?.name,
            city = node.project?.name,
            face = node.features?.mapNotNull { it?.name } ?: emptyList(),
            complexId = node.pk.orEmpty()
        )
    } else {
        null
    }
}

/**
 * Count falls back to 0; items holds only edges that map to a Premise.
 */
fun PremisesListQuery.AllGlobalFlatsV2.toProductList(): PremisesList {
    return PremisesList(
        selectionResultCount = this.totalCount ?: 0,
        items =
        edges.mapNotNull { edge ->
            edge?.let { it.toProduct() }
        }
    )
}
