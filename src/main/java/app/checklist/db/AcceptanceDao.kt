package app.checklist.db

import com.beldevia.data.model.db.AcceptanceDb

interface AcceptanceDao {
    suspend fun insert(acceptance: AcceptanceDb)

    suspend fun findById(id: String, checklistId: String): AcceptanceDb

    fun deleteAll()

    suspend fun deleteById(id: String, checklistId: String)

    /**
     * Removes the stored acceptance of one type for a premise.
     */
    suspend fun resetAcceptance(premiseId: String, acceptanceType: String) = deleteById(premiseId, acceptanceType)
}
