/*
 * Opens a products overlay through the view model's navigator, passing the added products together
 * with a fixed string for the cart dialog.
 */
package app.serviceconstructor

import app.navigation6.ProductsScreen
import app.service.selection.AddedProduct

internal class SendCartDialogEvent(
    private val viewModel: ServiceConstructorViewModel,
    private val products: List<AddedProduct>,
) {

    fun run() {
        viewModel.navigator.showOverlayScreen(
            ProductsScreen(
                "ServiceConstructorViewModel:cart_dialog",
                products
            )
        )
    }
}
