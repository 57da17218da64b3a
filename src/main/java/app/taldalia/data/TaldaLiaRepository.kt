package app.taldalia.data

import com.beldevia.data.model.domain.tech_docs.TechDoc

/** A premise's technical documents of one section (TaldaLiaRepositoryImpl reads them from the client API). */
interface TaldaLiaRepository {
    suspend fun getTaldaLia(premiseId: String, contractorId: String): List<TechDoc>
}
