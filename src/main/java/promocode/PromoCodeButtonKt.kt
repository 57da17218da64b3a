/*
 * Shows a padded column with two full-width large buttons. The first opens a link built from the
 * promo code, and the second is a secondary button that runs the caller's callback. The link is a
 * string resource formatted with the promo code, and it is passed with the current Context to a
 * shared link-opening helper.
 */
package promocode

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import uikit.composition.VerticalSpacer
import app.ids.CompanyActions
import promocode.view.PromoCodeIcons
import promocode.view.PromoCodeStrings

@Composable
fun PromoCodeViewButton(promoCode: String, onOkButtonClicked: () -> Unit) {
    // The Context is named navigator here, and the first button's click lambda captures it.
    val navigator = LocalContext.current
    // The text is formatted again on each recomposition, so the link always uses the current
    // promoCode.
    val promoCodeButtonText = stringResource(PromoCodeStrings.promoCodeTemplate, promoCode)

    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        textButtonWithBadge(
            modifier = Modifier.fillMaxWidth(),
            icon = PromoCodeIcons.buttonIcon,
            size = ButtonSize.LARGE,
            text = stringResource(PromoCodeStrings.openButton),
            onClick = { navigator.openUrl(promoCodeButtonText) }
        )

        VerticalSpacer(8.dp)

        textButtonWithBadge(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.LARGE,
            style = ButtonStyle.SECONDARY,
            text = stringResource(PromoCodeStrings.okButton),
            onClick = onOkButtonClicked
        )
    }
}

/**
 * Forwards this Context and the URL to CompanyActions.openLink.
 */
private fun Context.openUrl(url: String) = CompanyActions.openLink(this, url)
