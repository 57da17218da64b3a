package app.cards

/**
 * count is stored separately; nothing here ties it to cards.size.
 */
class CardList(private val count: Int, private val cards: List<Any?>) {
  fun getCards(): List<Any?> = cards

  fun getCount(): Int = count
}
