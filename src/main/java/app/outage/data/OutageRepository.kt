package app.outage.data

import app.outage.Outage

/**
 * One outage of the user's premise, for its detail page (implemented by [OutageRepositoryImpl];
 * no file held the interface).
 */
interface OutageRepository {
    suspend fun getOutage(outageId: String): Outage
}
