/*
 * Objects section state, which starts as loading with no data.
 */
package app.objects.state

import app.project2.ObjectsData

data class ObjectsSectionState(
    val data: ObjectsData? = null,
    val loading: Boolean = true,
)
