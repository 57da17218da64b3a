/*
 * Holds a section's optional description data plus a loading flag that starts true.
 */
package app.description

import app.project2.DescriptionData

data class DescriptionSectionState(
    val data: DescriptionData? = null,
    val loading: Boolean = true
)
