/*
 * Builds one display model from domain documents and a version string, keeping list order; each
 * document's title and version become scaffold parameters.
 */
package app.about.ui

import domain.DocumentItem
import premium.ScaffoldFactory
import strings.DocumentStrings

fun List<DocumentItem>.toSettingsAboutContentUi(version: String) =
    SettingsAboutContentUi(
        version = version,
        items = mapDocuments(),
    )

private fun List<DocumentItem>.mapDocuments(): List<DocumentItemUi> =
    this.map {
        DocumentItemUi(
            title = ScaffoldFactory.title(it.title),
            subtitle = ScaffoldFactory.subtitle(DocumentStrings.subtitleRes, it.version),
            documentCode = it.code
        )
    }
