/*
 * Turns a list of added products into one AddedProductItem each, in the same order, with every
 * item sharing the three callbacks given to the mapper.
 */
package app.ixvovex

import app.listing.ItemBuilder

import app.service.selection.AddedProduct

class CartItemsMapper(
    private val onMinusClicked: (String) -> Unit,
    private val onPlusClicked: (String) -> Unit,
    private val onClearClicked: (String) -> Unit
) : ItemBuilder<List<AddedProduct>>() {

    override fun loadItems(data: List<AddedProduct>) = data.map {
        AddedProductItem(
            it,
            onMinusClicked,
            onPlusClicked,
            onClearClicked
        )
    }
}
