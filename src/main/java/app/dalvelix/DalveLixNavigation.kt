package app.dalvelix

import com.beldevia.data.model.domain.useful_info.DalveLixService

/**
 * Navigation of this feature; app.navigation2.DalveLixRouter implements it.
 */
interface DalveLixNavigation {
    fun openTagScreen(tag: String)

    fun openDalveLix(service: DalveLixService)
}
