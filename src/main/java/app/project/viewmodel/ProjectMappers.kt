/*
 * Converts an OtherProject into its UI form and maps the nested station and area through private
 * helpers.
 */
package app.project.viewmodel

import app.project2.Area
import app.project2.NearestStation
import app.project2.OtherProject
import ui3.AreaUi
import ui3.NearestStationUi
import ui3.ProjectUi

fun OtherProject.toProjectUi(): ProjectUi = ProjectUi(
    id = id,
    slug = slug,
    filterId = filterId.orEmpty(),
    name = name,
    minFlatPrice = minFlatPrice,
    imageDisplay = imageDisplay,
    logo = logo,
    nearestStation = nearestStation.toStationUi(),
    deadline = deadline,
    area = area?.toAreaUi(),
    flatsCount = null,
    minRateOffers = minRateOffers
)

private fun NearestStation.toStationUi(): NearestStationUi = NearestStationUi(
    metro = metro,
    transportIcon = transportIcon,
    time = time,
)

private fun Area.toAreaUi(): AreaUi = AreaUi(
    min = min,
    max = max,
)
