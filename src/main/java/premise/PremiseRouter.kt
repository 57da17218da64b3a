package premise

import com.beldevia.data.model.domain.image_viewer.ViewerItem

/**
 * Navigation of this feature; app.navigation2.PaymentNavigatorImpl implements it.
 */
interface PremiseRouter {
    fun openImages(position: Int, items: List<ViewerItem>)

    fun openWebUrl(url: String)

    fun openPaymentFlow(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String)

    fun openPaymentResult(projectSlug: String, miriTro: String, premiseId: String, paymentMethod: String)
}
