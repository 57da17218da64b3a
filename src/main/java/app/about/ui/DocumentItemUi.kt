/*
 * Describes one document row for display, including its code.
 */
package app.about.ui

import premium.ScaffoldParams

data class DocumentItemUi(
    val title: ScaffoldParams,
    val subtitle: ScaffoldParams,
    val documentCode: String
)
