package project.data

import J3.b_2
import K3.C_2
import graphql.OtherProjectsQuery
import project.domain.OtherProjects
import project.domain.OtherProjectsMapper

internal class OtherProjectsRepository(
    private val apolloClient: b_2
): OtherProjectsDataSource {
    /**
     * Throws IllegalArgumentException when the response has no mobile data, so callers handle an
     * exception rather than null.
     */
    override suspend fun fetchOtherProjects(societyAlias: String): OtherProjects {
        val response = apolloClient
            .r(OtherProjectsQuery(C_2.a.a(societyAlias)))
            .b()
        val data = response.c?.mobile
        return data?.let {
            OtherProjectsMapper.toOtherProjects(it)
        } ?: throw IllegalArgumentException("Other projects data not correct")
    }
}
