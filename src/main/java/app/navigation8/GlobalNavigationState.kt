/*
 * Immutable navigation screen state: the card sections together with the ticket status.
 */
package app.navigation8

import app.cards.CardList
import app.cards.TicketStatus

data class GlobalNavigationState(
    val data: List<CardList>,
    val status: TicketStatus
)
