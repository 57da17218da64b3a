package project

import app.filter.City
import app.project.Project
import kotlinx.coroutines.flow.Flow

/**
 * The buyer's current city and the projects in it: pull gives the city, push the projects.
 */
interface SyncSource {
    fun getState(): Flow<Unit>

    suspend fun pull(): City

    suspend fun push(): List<Project>
}
