/*
 * Supplies a preview composable that renders the other-projects section twice.
 */
package app.projectinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import section.OtherProjectsSectionContent

object OtherProjectsSectionComposables {
    val previewContent: @Composable () -> Unit =
        @Composable {
            RepeatedItems(count = 2, itemContent = sectionLambda)
        }

    /**
     * The Int argument is ignored, so every repeated item shows identical content.
     */
    private val sectionLambda: @Composable (Modifier, Int) -> Unit =
        @Composable { modifier, _ ->
            OtherProjectsSectionContent(modifier)
        }
}
