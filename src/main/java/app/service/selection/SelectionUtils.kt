/*
 * Lookups over card states. A null list or an unknown id gives false or 0, and only the first
 * matching id counts.
 */
package app.service.selection

fun List<ProductCardState>?.isSelected(id: String) = this
    ?.firstOrNull { id == it.id }
    ?.isInCart
    ?: false

fun List<ProductCardState>?.getQuantity(id: String) = this
    ?.firstOrNull { id == it.id }
    ?.quantity
    ?: 0

/**
 * Gives 0 for a card that is not in the cart, unlike getQuantity.
 */
fun List<ProductCardState>?.getSelectedQuantity(id: String) = this
    ?.firstOrNull { id == it.id && it.isInCart }
    ?.quantity
    ?: 0

fun List<ProductCardState>.selectedQuantityMap(): Map<String, Int> = filter { it.isInCart }.toQuantityMap()

/**
 * On duplicate ids, the last quantity wins.
 */
fun List<ProductCardState>.toQuantityMap(): Map<String, Int> = associate {
    it.id to it.quantity
}

fun List<AddedProduct>.toCardStates(): List<ProductCardState> = map {
    ProductCardState(it.id, it.amount, true)
}
