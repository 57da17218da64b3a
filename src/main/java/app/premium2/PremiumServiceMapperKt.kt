/*
 * Maps a main-page network service to PremiumService: a missing description becomes an empty
 * string, only the first tag is kept, the image is reduced to its URL and catalog info is
 * converted when present.
 */
package app.premium2

import com.beldevia.data.model.mappers.services.toDomain
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.data.model.network.main_page.MainPageServiceNt

fun MainPageServiceNt.toPremiumService(): PremiumService {
    return PremiumService(
        id = id,
        name = name,
        description = description ?: "",
        serviceType = serviceType.toDomain(),
        tag = tags.firstOrNull()?.toDomain(),
        image = image?.url,
        catalogFilters = catalogInfo?.toDomain(),
        webUrl = webUrl
    )
}
