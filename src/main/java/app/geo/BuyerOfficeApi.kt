package app.geo

import app.project2.CardData
import app.project2.DalriTia
import app.project2.ObjectsData
import app.project2.OtherProject
import app.project2.DescriptionData
import app.project2.TalneTixData
import app.project2.TitleData

/**
 * The project page's data (implemented by [CityRepository]): [loadProject] picks the project by its
 * slug, the other calls read that project and what hangs on it.
 */
interface BuyerOfficeApi {
    suspend fun loadProject(slug: String): TitleData

    suspend fun isOfficesEnabled(): Boolean

    suspend fun getOtherProjects(): List<OtherProject>

    suspend fun getCardData(): CardData

    suspend fun getDalriTia(): DalriTia

    suspend fun fetchTalneTixData(): TalneTixData

    suspend fun getObjects(): ObjectsData

    suspend fun loadDescription(): DescriptionData
}
