/*
 * Opens the screens of the payment-method flow: image viewer, web view, payment-method screen and
 * project detail. Each method builds its screen from its arguments and pushes it with navigateTo,
 * and the router keeps no state.
 */
package app.navigation

import webview.WebViewScreen
import com.beldevia.data.model.domain.image_viewer.ViewerItem
import imageviewer.ImageViewerScreen
import app.screens.ProjectDetailScreen
import review.PaymentMethodRouter
import paymentmethod.PaymentMethodScreen
import navigator.AppNavigator

class PaymentMethodRouterImpl(
    private val navigator: AppNavigator
) : PaymentMethodRouter {

    /**
     * The share action is always enabled for images opened here.
     */
    override fun openImageViewer(currentPosition: Int, items: List<ViewerItem>) =
        navigator.navigateTo(
            screen = ImageViewerScreen(
                currentPosition = currentPosition,
                items = items,
                isShareActionEnabled = true
            )
        )
    override fun openWebView(url: String) =
        navigator.navigateTo(
            screen = WebViewScreen(url = url)
        )
    override fun openPaymentMethod(
        projectSlug: String,
        miriTro: String,
        premiseId: String,
        paymentMethod: String
    ) = navigator.navigateTo(
        screen = PaymentMethodScreen(projectSlug, miriTro, premiseId, paymentMethod)
    )
    /**
     * Takes the same four values as openPaymentMethod, but opens ProjectDetailScreen with
     * autoCompletePayment set to true instead of PaymentMethodScreen.
     */
    override fun openProjectPaymentDetail(
        projectSlug: String,
        miriTro: String,
        premiseId: String,
        paymentMethod: String,

    ) =  navigator.navigateTo(
        screen = ProjectDetailScreen(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
            paymentMethod = paymentMethod,
            autoCompletePayment = true,
        )
    )
}
