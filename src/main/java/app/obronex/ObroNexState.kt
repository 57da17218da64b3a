/*
 * Defaults describe a load in progress with no ObroNex data yet.
 */
package app.obronex

import app.bonus.model.ObroNex

data class ObroNexState(
    val loading: Boolean = true,
    val data: ObroNex? = null,
)
