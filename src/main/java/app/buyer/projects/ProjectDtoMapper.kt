/*
 * Converts a Project model into the ProjectUi form through one public extension, while two private
 * helpers copy its nested Area and NearestStation values field by field.
 */
package app.buyer.projects

import projects.model.Area
import projects.model.NearestStation
import projects.model.Project
import ui3.AreaUi
import ui3.NearestStationUi
import ui3.ProjectUi

private fun Area.mapRegion(): AreaUi {
    return AreaUi(min = this.min, max = this.max)
}

private fun NearestStation.mapStatus(): NearestStationUi {
    return NearestStationUi(
        metro = this.metro,
        transportIcon = this.transportIcon,
        time = this.time
    )
}

/**
 * A null filterId becomes the empty string and a null area stays null, while nearestStation is
 * always converted.
 */
fun Project.toDomain(): ProjectUi {
    return ProjectUi(
        id = this.id,
        slug = this.slug,
        name = this.name,
        filterId = this.filterId.orEmpty(),
        minFlatPrice = this.minFlatPrice,
        imageDisplay = this.imageDisplay,
        logo = this.logo,
        nearestStation = this.nearestStation.mapStatus(),
        deadline = this.deadline,
        area = this.area?.mapRegion(),
        flatsCount = this.flatsCount,
        minRateOffers = this.minRateOffers
    )
}
