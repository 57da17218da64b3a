/*
 * Holds one property's identifiers, name, address, icon link and optional access status.
 */
package buyer.properties.model

import com.beldevia.data.model.domain.PremiseAccessStatus

data class PropertiesData(
    val propertyId: String,
    val accountId: String?,
    val iconUrl: String?,
    val name: String,
    val address: String,
    val accessStatus: PremiseAccessStatus?
)
