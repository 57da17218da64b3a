/*
 * Renders a full-width, medium-size link button with a fixed string label, and passes each click
 * on to the caller's lambda.
 */
package app.registration.requestcard2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.LinkButton
import resources.AppStrings

@Composable
fun CardButton(onClickListener : () -> Unit) {
    // The first value is horizontal padding and the second is vertical padding: 16dp on the left
    // and right, 11dp on the top and bottom.
    val padding = PaddingValues(16.dp, 11.dp)
    LinkButton(
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.MEDIUM,
        padding = padding,
        text = stringResource(AppStrings.buttonText),
        doOnClick = { onClickListener() }
    )
}
