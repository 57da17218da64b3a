package app.outages.data

import J3.b_2
import mappers.GroupScheduleMapper
import mappers.PlannedOutagesMapper
import queries.PlannedGroupScheduleQuery
import queries.PlannedOutagesQuery

internal class OutagesApiImpl(private val apolloClient: b_2) : PremiseOutagesApi {
    /**
     * Yields null without calling the mapper when c or plannedOutages is null.
     */
    override suspend fun getPremiseOutages(premiseId: String) =
        apolloClient
            .r(PlannedOutagesQuery(premiseId))
            .b()
            .c
            ?.plannedOutages
            ?.let { PlannedOutagesMapper.toDomain(it) }

    /**
     * Same null rule applies, for userCurrentPlannedGroupSchedule.
     */
    override suspend fun getPremiseSchedule(premiseId: String) =
        apolloClient
            .r(PlannedGroupScheduleQuery(premiseId))
            .b()
            .c
            ?.userCurrentPlannedGroupSchedule
            ?.let { GroupScheduleMapper.toDomain(it) }
}
