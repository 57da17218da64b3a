package app.catalog

import map.model.ComplexMapInfo

/** The complex map's data: the project and the infrastructure around it ([CatalogRepository]). */
interface SuspendStringFetcher {
    suspend fun loadCatalog(projectId: String): ComplexMapInfo
}
