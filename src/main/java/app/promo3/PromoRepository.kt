package app.promo3

import app.preset.Preset
import kotlinx.coroutines.flow.Flow

/**
 * The filter presets of the current city; cityFlow tells when the city changes.
 */
interface PromoRepository {
    val cityFlow: Flow<*>

    suspend fun fetchPromos(): List<Preset>
}
