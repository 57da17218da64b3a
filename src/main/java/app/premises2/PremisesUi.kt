/*
 * One premise row for display, with its selection flag and icon.
 */
package app.premises2

import app.uikit.ComposeIconContainer

data class PremisesUi(
    val id: String,
    val address: String,
    val name: String,
    val selected: Boolean,
    val icon: ComposeIconContainer,
)
