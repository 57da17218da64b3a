/*
 * Implements PremiseOutagesApi over GraphQL. Each method runs one Apollo query for a premise id
 * and maps the nested result into domain form. It returns null when the expected field is absent.
 */
package app.outages.data

import com.apollographql.apollo3.ApolloClient
import mappers.GroupScheduleMapper
import mappers.PlannedOutagesMapper
import queries.PlannedGroupScheduleQuery
import queries.PlannedOutagesQuery

internal class OutagesApiImpl(private val apolloClient: ApolloClient) : PremiseOutagesApi {
    /**
     * Yields null without calling the mapper when data or plannedOutages is null.
     */
    override suspend fun getPremiseOutages(premiseId: String) =
        apolloClient
            .query(PlannedOutagesQuery(premiseId))
            .execute()
            .data
            ?.plannedOutages
            ?.let { PlannedOutagesMapper.toDomain(it) }

    /**
     * Follows the same null rule as getPremiseOutages: when data or the schedule field is missing,
     * GroupScheduleMapper is skipped and null is returned.
     */
    override suspend fun getPremiseSchedule(premiseId: String) =
        apolloClient
            .query(PlannedGroupScheduleQuery(premiseId))
            .execute()
            .data
            ?.userCurrentPlannedGroupSchedule
            ?.let { GroupScheduleMapper.toDomain(it) }
}
