package app.cards

/**
 * One group of the global navigation panel: its title and its cards, in the order shown.
 */
class CardList(val titleRes: Int, val cards: List<MiriTro2?>)
