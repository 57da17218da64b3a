/*
 * Domain premium service: id, name, description and type are always set, while tag, image, catalog
 * filters and web URL may be null.
 */
package app.premium2

import com.beldevia.data.model.domain.services.BuyerCatalogInfo
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceType

data class PremiumService(
    val id: String,
    val name: String,
    val description: String,
    val serviceType: ServiceType,
    val tag: ServiceTag?,
    val image: String?,
    val catalogFilters: BuyerCatalogInfo?,
    val webUrl: String?
)
