/*
 * Section state holding optional data and a loading flag that defaults to true.
 */
package talnetix

import app.project2.TalneTixData

data class TalneTixSectionState(
    val data: TalneTixData? = null,
    val loading: Boolean = true
)
