package app.premise9

/**
 * Whether the user has a premise selected, and the stored city; the global navigation opens the
 * catalogs of that city and the premise pages with it.
 */
interface PremiseChecker {
    suspend fun hasPremise(): Boolean

    /** Empty when no city is stored. */
    fun getCityName(): String
}
