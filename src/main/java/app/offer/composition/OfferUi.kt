/*
 * Renders an offer screen whose content is driven by OfferViewModel state. OfferUi gets the view
 * model from Koin with its three arguments, collects its state flow and, inside a Scaffold with a
 * back toolbar, shows a shimmer while loading, the offer body when offer text exists, or only logs
 * an error otherwise. OfferBody stacks the HTML offer text and, unless read-only, an email card
 * and a submit button in one scrolling column. Email edits and button clicks go back to the view
 * model, and its next emitted state triggers recomposition.
 */
package app.offer.composition

import android.content.res.Configuration
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.offer.OfferViewModel
import app.offer.R
import input.inputField
import keyboard.SoftInputMode
import logging.Logger
import offer.state.EmailState
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import theme.appShapes
import uikit.composition.Toolbar
import uikit.htmlParserComponent
import uikit.rememberHtmlStyleConfig
import uikit.composition.VerticalSpacer
import uikit.scrollbar

@Composable
private fun OfferBody(
    padding: PaddingValues,
    readOnly: Boolean,
    text: String,
    emailState: EmailState,
    onEmailChanged: (String) -> Unit,
    onButtonClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    // IME bottom inset in pixels; it is above zero only while the keyboard takes space, and it is
    // a key of the effect below so each keyboard show or hide restarts it.
    val scaffoldPadding = WindowInsets.ime.getBottom(LocalDensity.current)
    val configuration = LocalConfiguration.current
    val mediumSize = dimensionResource(R.dimen.offer_horizontal_padding)

    // Scrolls to the end while the keyboard is shown in portrait so the email field stays visible
    LaunchedEffect(scaffoldPadding, configuration.orientation) {
        // In landscape, or once the keyboard closes, the restarted effect does nothing, so the
        // scroll position stays where it was.
        if (scaffoldPadding > 0 && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // The scaffold padding sits outside verticalScroll so content stays clear of the toolbar and
    // navigation bar, while the inner padding comes after it and scrolls with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .scrollbar(scrollState, horizontal = false, thumbLength = 56.dp)
            .padding(horizontal = mediumSize, vertical = 20.dp),
    ) {
        OfferText(text)
        // In read-only mode only the offer text is shown, with no email input or submit action.
        if (!readOnly) {
            VerticalSpacer(27.dp)
            OfferEmail(emailState, onEmailChanged)
            // The button is enabled exactly when emailState.error is false, so an email the state
            // marks as invalid blocks submission.
            OfferButton(!emailState.error, onButtonClick)
        }
    }
}

@Composable
private fun OfferButton(isEnable: Boolean, onClick: () -> Unit) {
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.offer_button),
        contentPadding = PaddingValues(vertical = 16.dp),
        size = ButtonSize.LARGE,
        enabled = isEnable,
        onClick = onClick
    )
}

@Composable
private fun OfferEmail(emailState: EmailState, onEmailChanged: (String) -> Unit) {
    // The error message is looked up only when the state flags an error.
    val inputError = if (emailState.error) stringResource(R.string.offer_email_error) else ""

    Card(
        modifier = Modifier.shadow(
            elevation = 12.dp,
            shape = appShapes.medium,
            spotColor = AppTheme.colors.shadow.copy(alpha = 0.12f)
        ),
        shape = appShapes.medium
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
        ) {
            Text(
                text = stringResource(R.string.offer_email_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle,
            )

            VerticalSpacer(14.dp)

            inputField(
                value = emailState.email,
                hint = stringResource(R.string.offer_email_hint),
                error = inputError,
                onValueChange = { onEmailChanged(it) },
                padding = PaddingValues(0.dp)
            )
        }
    }
}

@Composable
fun OfferText(text: String) {
    htmlParserComponent(
        htmlText = text,
        htmlStyleConfig = rememberHtmlStyleConfig(
            sizeText = AppTheme.typography.body,
        ),
        modifier = Modifier.fillMaxHeight()
    )
}

@Composable
fun OfferUi(
    readOnly: Boolean,
    tag: String,
    loading: Boolean,
) {
    // parametersOf passes readOnly, tag and loading in this order, which the view model's Koin
    // definition must match.
    val viewModel = getViewModel<OfferViewModel>(parameters = { parametersOf(readOnly, tag, loading) })
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading value here recomposes this function on each new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // Because the window neither resizes nor pans for the keyboard, OfferBody reads the IME inset
    // and scrolls the email field into view itself.
    SoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        modifier = Modifier.background(AppTheme.colors.background),
        topBar = {
            Toolbar(
                title = stringResource(R.string.offer_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = viewModel::onBackClicked
            )
        },
    ) { padding ->
        when {
            // Loading is checked first, so a loading state shows the shimmer even when offer text
            // is already present.
            state.loading -> BannerShimmer(padding)
            !state.offerText.isNullOrEmpty() -> OfferBody(
                padding = padding,
                text = state.offerText,
                emailState = state.emailState,
                readOnly = state.readOnly,
                onEmailChanged = viewModel::onEmailChanged,
                onButtonClick = {
                    viewModel.submitEmail(state.emailState)
                }
            )
            else -> Logger.error("Unexpected state of offer screen: $state")
        }
    }
}
