/*
 * Maps each Property to a PropertiesData, keeping the list order.
 */
package buyer.properties.model

import com.beldevia.data.model.domain.Property

fun List<Property>.toPropertiesDataList(): List<PropertiesData> {
    // A null customName falls back to buildingShortName, and iconUrl comes from the property
    // type's image.
    return map { property ->
        PropertiesData(
            propertyId = property.id,
            accountId = property.accountId,
            iconUrl = property.propertyType.image,
            name = property.customName ?: property.buildingShortName,
            address = property.address,
            accessStatus = property.accessStatus
        )
    }
}
