/*
 * Holds a product card's chosen quantity and whether it is in the cart.
 */
package app.service.selection

data class ProductCardState(
    val id: String,
    val quantity: Int,
    val isInCart: Boolean,
)
