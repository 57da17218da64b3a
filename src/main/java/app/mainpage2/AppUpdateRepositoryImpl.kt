/*
 * Decides whether to offer an app update link. It compares the local build number with the latest
 * one from the update repository and returns the store URL or an empty string, and pause and
 * resume set a flag that withholds the link.
 */
package app.mainpage2

import app.config2.ConfigsProvider
import update.UpdateRepository

internal class AppUpdateRepositoryImpl(
    private val updateRepository: UpdateRepository,
    private val localConfigsProvider: ConfigsProvider
) : AppUpdateSource {

    private var updatesPaused = false

    override fun pause() {
        updatesPaused = true
    }

    override fun resume() {
        updatesPaused = false
    }

    override suspend fun fetchStoreUrl(): String {
        val dto = updateRepository.fetchUpdateInfo()
        val buildNumber = localConfigsProvider.getBuildNumber()
        // A missing latest build number becomes Int.MAX_VALUE, so any local build counts as older.
        // For example, build 120 against null still yields the URL.
        val lastBuildNumber = dto.latestBuildNumber ?: Int.MAX_VALUE

        return if (buildNumber < lastBuildNumber && !updatesPaused)
            dto.storeUrl.orEmpty()
        else
            ""
    }
}
