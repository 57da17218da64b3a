/*
 * Maps a project's title and description into DescriptionData.
 */
package app.project2

import app.graphql.queries.ProjectInfoQuery

internal fun ProjectInfoQuery.Project.toRange(): DescriptionData = DescriptionData(
    title = this.title,
    text = this.description,
)
