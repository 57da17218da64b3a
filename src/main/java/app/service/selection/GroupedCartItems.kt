package app.service.selection

/**
 * What the cart hands back: the products left in it, grouped by the products block they belong to
 * (a block whose products were all removed has no entry).
 */
data class GroupedCartItems(
    val groups: Map<String, ServiceSelection.ProductsSelection>,
)
