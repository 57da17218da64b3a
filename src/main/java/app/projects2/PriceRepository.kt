package app.projects2

import advantage.AdvantageList

/**
 * The advantages of a project, found by its slug (ProjectRepository reads them over GraphQL).
 */
interface PriceRepository {
    suspend fun getAdvantages(slug: String): AdvantageList
}
