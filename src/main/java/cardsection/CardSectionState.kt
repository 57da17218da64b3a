/*
 * Card section UI state: optional card data plus a loading flag that starts true.
 */
package cardsection

import app.project2.CardData

data class CardSectionState(
    val data: CardData? = null,
    val loading: Boolean = true
)
