/*
 * Converts buyer office models into office cards and project map markers. A location exists only
 * when both latitude and longitude are present.
 */
package app.offices

import app.buyer.model.BuyerOffice
import app.buyer.model.BuyerOfficeProject
import app.filter.MapMarkerData

private fun BuyerOffice.toOfficeCard(): OfficeCard {
    return OfficeCard(
        id = id,
        name = name,
        schedule = schedule,
        address = address,
        coordinates = toCoordinates(),
        phone = phone,
        projects = projects
    )
}

fun List<BuyerOffice>.toOfficeCards(): List<OfficeCard> {
    return map { office -> office.toOfficeCard() }
}

fun BuyerOfficeProject.toOfficeLocation(): MapMarkerData? {
    // Each elvis return exits the whole function with null, so a project missing either coordinate
    // yields no marker rather than a partial one.
    return MapMarkerData(
        name = name,
        image = image,
        latitude = latitude ?: return null,
        longitude = longitude ?: return null,
    )
}

private fun BuyerOffice.toCoordinates(): Coordinates? {
    val officeLatitude = latitude ?: return null
    val officeLongitude = longitude ?: return null
    return Coordinates(
        latitude = officeLatitude,
        longitude = officeLongitude
    )
}
