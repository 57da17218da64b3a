package app.premises.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.sort.Premise
import app.listing2.Size
import premise.model.SimilarPremise
import similar.similarCard

/**
 * The catalog's premise cards: a placeholder (empty id) shows the shimmer of the current card size,
 * a loaded premise its card, which hands the premise back on click.
 */
fun LazyListScope.addPremiseItems(
    contentPadding: PaddingValues,
    cardVariant: Size,
    premises: List<Premise>,
    onPremiseClick: (Premise) -> Unit,
) {
    items(premises) { premise ->
        Box(modifier = Modifier.padding(contentPadding)) {
            if (premise.id.isEmpty()) {
                if (cardVariant == Size.SMALL) PremiseConciseCardShimmer() else PremiseFullCardShimmer()
            } else {
                PremiseClickableCard(premise, onPremiseClick)
            }
        }
    }
}

@Composable
fun PremiseClickableCard(premise: Premise, onPremiseClick: (Premise) -> Unit) {
    similarCard(premise.toCard()) { onPremiseClick(premise) }
}

private fun Premise.toCard() = SimilarPremise(
    id = id,
    article = article,
    cursor = cursor,
    preview = images.firstOrNull().orEmpty(),
    salesStart = salesStart,
    basePrice = price?.base ?: price?.afterDiscount ?: 0L,
    finalPrice = price?.afterDiscount,
    replacedPrice = price?.replacedPrice,
    sold = price?.isSold == true,
    floor = floor,
    number = number,
    rooms = rooms,
    area = area,
    address = address,
    building = building,
    project = project,
    tags = tags,
    pk = pk,
)
