/*
 * Immutable buyer main state with an optional city, null by default.
 */
package buyer2

import app.filter.City

data class BuyerMainState(
    val city: City? = null
)
