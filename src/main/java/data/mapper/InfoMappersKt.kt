/*
 * Converts GraphQL query results into domain models: the current city into City and a project node
 * into Project.
 */
package data.mapper

import app.filter.City
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.ProjectsQuery
import app.project.Project

internal fun CurrentCityQuery.CurrentCity.toDomain(): City {
	return City(id = id, name = name, slug = slug)
}

internal fun ProjectsQuery.Node.toModel(): Project {
	// A null imageDisplay becomes an empty string, and detailProjectId is carried over as
	// filterId.
	return Project(
		id = id,
		slug = slug,
		filterId = detailProjectId,
		name = name,
		image = imageDisplay.orEmpty(),
		price = minFlatPrice.toLong(),
		logo = logoWhite.toString(),
	)
}
