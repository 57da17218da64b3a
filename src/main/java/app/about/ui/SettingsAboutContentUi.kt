/*
 * Pairs a version string with the document rows to display.
 */
package app.about.ui

data class SettingsAboutContentUi(
    val version: String,
    val items: List<DocumentItemUi>,
)
