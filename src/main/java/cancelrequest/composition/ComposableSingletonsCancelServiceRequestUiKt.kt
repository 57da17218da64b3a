/*
 * Holds composable lambdas as single object-level values: the themed button label, and two
 * previews that render CancelServiceRequestContent with three empty callbacks, so nothing happens
 * when they are clicked.
 */
package cancelrequest.composition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cancelrequest.presentation.StringIds
import ui.theme2.AppTheme

internal object ComposableSingletonsCancelServiceRequestUiKt {

    /**
     * The label comes from a string resource, so it follows the device locale, while its colour
     * and style come from the current AppTheme.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.subtitleRes),
            color = AppTheme.colors.buttonText,
            style = AppTheme.typography.button,
        )
    }

    // Preview content with no-op callbacks.
    private val firstPreview: @Composable () -> Unit = {
        CancelServiceRequestContent({}, {}, {})
    }

    private val secondPreview: @Composable () -> Unit = {
        CancelServiceRequestContent({}, {}, {})
    }
}
