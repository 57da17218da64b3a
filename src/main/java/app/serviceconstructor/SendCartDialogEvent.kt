package app.serviceconstructor

import app.navigation6.ProductsScreen

internal class SendCartDialogEvent(
    private val viewModel: ServiceConstructorViewModel,
    private val products: List<ServiceProduct>,
) {

    fun run() {
        // Opens the products overlay tagged as this view model's cart dialog.
        viewModel.navigator.showOverlayScreen(
            ProductsScreen(
                "ServiceConstructorViewModel:cart_dialog",
                products
            )
        )
    }
}
