package promo2

import app.promo4.Promo
import kotlinx.coroutines.flow.Flow

/**
 * The buyer's promos in the current city.
 */
interface TextSource {
    /**
     * Returns immediately, unlike loadText, which may suspend.
     */
    fun currentText(): String

    suspend fun loadText(id: Int): List<Promo>

    fun observeText(): Flow<Unit>
}
