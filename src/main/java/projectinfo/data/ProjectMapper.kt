/*
 * Converts one GraphQL project node into the app's Project model. Identity and price fields are
 * copied as they are, while transport and area data are regrouped into nested objects.
 */
package projectinfo.data

import app.graphql.queries.CurrentProjectsQuery
import app.project.model.Area
import app.project.model.NearestStation
import app.project.model.Project

fun CurrentProjectsQuery.Node.toProjectInfo(): Project {
    val id = this.id
    val name = this.name
    val description = this.title
    val minFlatPrice = this.minFlatPrice

    val metro = this.metro?.name
    val transport = this.transport

    // NearestStation is built even when metro and transport are absent, so it may hold only nulls.
    val nearestStation = NearestStation(
        metro = metro,
        transportName = transport?.name,
        transportIcon = transport?.icon?.toString(),
        time = this.transportTime
    )

    // Area is null only when the whole range is missing, and each bound converts to Float on its
    // own and may be null.
    val area = this.flatAreaRange?.let {
        Area(
            min = it.min?.toFloat(),
            max = it.max?.toFloat()
        )
    }

    val image = this.imageDisplay.toString()
    val logo = this.logoWhite.toString()

    return Project(
        id = id,
        name = name,
        description = description,
        minFlatPrice = minFlatPrice,
        nearestStation = nearestStation,
        area = area,
        image = image,
        logo = logo
    )
}
