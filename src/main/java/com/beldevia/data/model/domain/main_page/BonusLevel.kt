/*
 * Four fixed bonus levels; declaration order sets each constant's ordinal and compareTo order.
 */
package com.beldevia.data.model.domain.main_page

enum class BonusLevel {
    SILVER, GOLD, PLATINUM, UNKNOWN
}
