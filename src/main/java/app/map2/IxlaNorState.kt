/*
 * Holds the loaded project, which is null until it arrives, and a loading flag that starts as
 * true.
 */
package app.map2

import app.project.model.Project

data class IxlaNorState(
    val project: Project? = null,
    val loading: Boolean = true,
)
