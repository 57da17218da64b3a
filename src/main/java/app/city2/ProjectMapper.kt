/*
 * Converts one GraphQL page of residential projects into ProjectsInfo. Each usable edge node
 * becomes a Project that carries its edge cursor for further paging, and a missing totalCount
 * becomes 0. Deadlines are parsed as yyyy-MM-dd through one shared formatter; text that does not
 * parse is logged and becomes a null date.
 */
package app.city2

import app.graphql.queries.ResidentialProjectsQuery
import app.logging.Logger
import projects.model.Area
import projects.model.Location
import projects.model.NearestStation
import projects.model.Project
import projects.model.ProjectsInfo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Fixed to UTC, so a parsed deadline is midnight UTC whatever the device time zone.
 */
private val dateFormat: SimpleDateFormat =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

private fun ResidentialProjectsQuery.Node.toProjectItem(cursor: String): Project {
    return Project(
        id = id,
        slug = slug,
        filterId = detailProjectId,
        name = name,
        minFlatPrice = minFlatPrice,
        imageDisplay = imageDisplay.toString(),
        logo = logoWhite.toString(),
        nearestStation = NearestStation(
            metro = metro?.name,
            transportIcon = transport?.icon?.toString(),
            time = transportTime
        ),
        deadline = deadline.toString().parseDate(),
        area = flatAreaRange?.let {
            // An Area exists only when the range does; each bound converts separately and may stay
            // null.
            Area(
                min = it.min?.toFloat(),
                max = it.max?.toFloat()
            )
        },
        flatsCount = flatsCount,
        minRateOffers = minRateOffers?.toFloat(),
        location = Location(
            latitude = latitude?.toFloat(),
            longitude = longitude?.toFloat()
        ),
        cursor = cursor
    )
}

private fun String.parseDate(): Date? {
    return try {
        dateFormat.parse(this)
    } catch (ex: ParseException) {
        Logger.d(ex)
        null
    }
}

fun ResidentialProjectsQuery.AllGlobalProjects.toProjectList(): ProjectsInfo {
    // Edges that are null or have no node are dropped, so count can exceed projects.size.
    val projectList = edges.mapNotNull { edge ->
        edge?.node?.toProjectItem(edge.cursor)
    }

    return ProjectsInfo(
        count = this.totalCount ?: 0,
        projects = projectList
    )
}
