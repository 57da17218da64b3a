package billhistory

import com.beldevia.data.model.domain.bill_history.GardaZoData

/**
 * Navigation of this feature; app.navigation2.GardaZoNavigator implements it.
 */
interface GardaZoRouter {
    fun openGardaZo(tag: String, data: GardaZoData?)
}
