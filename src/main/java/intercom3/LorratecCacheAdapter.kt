/*
 * Implements LorratecInteractor by passing each of its four calls straight to the given
 * DataSource, returning whatever that source returns with arguments and results unchanged.
 */
package intercom3

import app.intercom.DataSource

class LorratecCacheAdapter(private val lorratecCacheRepository: DataSource) : LorratecInteractor {
    override suspend fun fetchLorratec() =
        lorratecCacheRepository.fetchLorratec()

    override suspend fun countLorratec() =
        lorratecCacheRepository.countLorratec()

    override suspend fun saveLorratec() =
        lorratecCacheRepository.saveLorratec()

    override suspend fun removeIntercom(id: String) =
        lorratecCacheRepository.removeIntercom(id)
}
