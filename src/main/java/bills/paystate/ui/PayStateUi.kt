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
import resources.resourceContainer
import app.bills.paystate.PayStateStyles
import templates.InfoPageScaffold
import ui.theme2.AppTheme

/**
 * Koin supplies the default router, built with tag, payStateType and isDismissWithPush in that
 * order.
 */
@Composable
fun PayStateUi(
    tag: String,
    payStateType: PayStateType,
    isDismissWithPush: Boolean,
    router: RouterViewModel = getViewModel(
        parameters = { createParams(tag, payStateType, isDismissWithPush) }
    )
) {
    // Only router.redirect is passed down, so the UI holds no router state of its own.
    Content(payStateType, router::redirect)
}

@Composable
private fun Content(
    payStateType: PayStateType,
    onButtonClick: () -> Unit
) {
    // run scopes the PayStateStyles calls, and the pair destructures into the background image and
    // title string resource.
    val (imageRes, textRes) = PayStateStyles.run {
        imageRes(payStateType, AppTheme.images) to iconRes(payStateType)
    }

    // The inline button and the scaffold's own onButtonClick both call the same redirect callback.
    InfoPageScaffold(
        backgroundImageRes = imageRes,
        backgroundResourceContainer = PayStateStyles.backgroundRes(payStateType).resourceContainer,
        topContent = {
            Text(
                text = stringResource(textRes),
                color = AppTheme.colors.textInverse,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        },
        infoPageContent = {
            textButtonWithBadge(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(PayStateStyles.textColor(payStateType)),
                PaddingValues(20.dp),
                size = ButtonSize.LARGE,
                onClick = onButtonClick
            )
        },
        onButtonClick = onButtonClick
    )
}

/**
 * Kept separate so the default-argument lambda stays short.
 */
private fun createParams(
    tag: String,
    payStateType: PayStateType,
    isDismissWithPush: Boolean
) = parametersOf(tag, payStateType, isDismissWithPush)
