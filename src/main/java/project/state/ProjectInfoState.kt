/*
 * Immutable state holding an optional project title, null by default.
 */
package project.state

import app.project2.TitleData

data class ProjectInfoState(
    val project: TitleData? = null,
)
