/*
 * Holds section data, starting in loading state with offices disabled.
 */
package app.dalritia.state

import app.project2.DalriTia

data class DalriTiaSectionState(
    val data: DalriTia? = null,
    val loading: Boolean = true,
    val isOfficesEnabled: Boolean = false
)
