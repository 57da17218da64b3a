package app.projects2

import J3.b_2
import K3.C_2
import app.advantages.AdvantageList
import app.advantages.toAdvantageList
import app.graphql.queries.ProjectAdvantageQuery

class ProjectRepository(private val apolloClient: b_2) : PriceRepository {

   /**
    * Throws instead of returning empty data when the response has no project.
    */
   override suspend fun fetchProjectData(slug: String): AdvantageList {
        val query = ProjectAdvantageQuery(C_2.a(slug))
        val apolloCall = apolloClient.r(query)
        val apolloResponse = apolloCall.b()
        return apolloResponse.c?.project?.toAdvantageList()
            ?: throw IllegalArgumentException("Other projects data not correct")
    }

}
