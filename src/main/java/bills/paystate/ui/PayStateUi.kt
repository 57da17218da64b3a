/*
 * Shows a payment state page whose image, message, colour and button label are derived from a
 * PayStateType. PayStateUi uses a RouterViewModel from Koin unless a router is passed in. It hands
 * the type and the router's close action to Content. Content resolves resources through
 * PayStateType extension functions and fills an InfoPageScaffold. Both the bottom button and the
 * navigation action end in the router's close.
 */
package bills.paystate.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import button.textButtonWithBadge
import com.beldevia.data.model.domain.bills_v2.PayStateType
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import paystate.RouterViewModel
import androidx.compose.ui.res.colorResource
import app.bills.paystate.backgroundRes
import app.bills.paystate.iconRes
import app.bills.paystate.imageRes
import app.bills.paystate.textColor
import app.zenririx.InfoPageScaffold
import ui.theme2.AppTheme

/**
 * Koin supplies the default router, built with isDismissWithPush (its definition in app/di50
 * takes that one parameter).
 */
@Composable
internal fun PayStateUi(
    tag: String,
    payStateType: PayStateType,
    isDismissWithPush: Boolean,
    router: RouterViewModel = getViewModel(
        parameters = { createParams(tag, payStateType, isDismissWithPush) }
    )
) {
    // The bound close reference means whichever router is used here, injected or default, handles
    // both the button and navigation callbacks in Content.
    Content(payStateType, router::close)
}

@Composable
private fun Content(
    payStateType: PayStateType,
    onButtonClick: () -> Unit
) {
    // The image depends on the current theme's image set; the second value is a string resource id
    // that is rendered as the centred message below.
    val (imageRes, textRes) = payStateType.run {
        imageRes(AppTheme.images) to iconRes()
    }

    // The page colour comes from backgroundRes, no headline is set, and the bottom bar ignores the
    // value the scaffold passes to it.
    InfoPageScaffold(
        imageRes = imageRes,
        headline = null,
        contentColor = colorResource(payStateType.backgroundRes()),
        message = {
            Text(
                text = stringResource(textRes),
                color = AppTheme.colors.textInverse,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        },
        bottomBar = { _ ->
            textButtonWithBadge(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(payStateType.textColor()),
                PaddingValues(20.dp),
                size = ButtonSize.LARGE,
                onClick = onButtonClick
            )
        },
        onNavClick = onButtonClick
    )
}

private fun createParams(
    tag: String,
    payStateType: PayStateType,
    isDismissWithPush: Boolean
) = parametersOf(isDismissWithPush)
