/*
 * Shows a card for an empty checklist with an image, a title, a message and one button that calls
 * onCloseClick. The card's own back button is hidden, so that button is the screen's exit.
 */
package app.checklist.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import button.ActionButton
import checklist.R
import page.Card
import text.textResource

@Composable
fun EmptyPlaceholder(onCloseClick: () -> Unit) {
    Card(
        imageRes = R.drawable.checklist_empty,
        title = textResource(R.string.checklist_empty_title),
        subtitle = textResource(R.string.checklist_empty_message),
        content = {
            ActionButton(
                text = stringResource(id = R.string.checklist_empty_button),
                modifier = it,
                onClick = onCloseClick,
            )
        },
        showBackButton = false,
    )
}
