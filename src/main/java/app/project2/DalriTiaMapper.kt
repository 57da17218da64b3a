/*
 * Maps a ProjectInfoQuery.Project to a DalriTia, using an empty image when imageDisplayPin is
 * null.
 */
package app.project2

import app.graphql.queries.ProjectInfoQuery

internal fun ProjectInfoQuery.Project.toDalriTia(): DalriTia = DalriTia(
    id = this.id,
    slug = this.slug,
    name = this.name,
    image = this.imageDisplayPin.orEmpty(),
    location = if (this.longitude != null && this.latitude != null) {
        GeoPoint2(
            latitude = this.latitude!!,
            longitude = this.longitude!!,
        )
    } else {
        null
    },
)
