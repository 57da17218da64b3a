/*
 * Builds a Compose email-entry screen driven by EmailFormPresenter. A scrollable body with a
 * title, subtitle and email field fills the space above a help button and a submit button. Two
 * presenter flows drive the UI: emailValueStateFlow supplies the field text, and
 * emailVerifiedStateFlow both enables the submit button and hides the error text. Each edit goes
 * back through onEmailValueChanged, and the button calls submit.
 */
package email.composition

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.topup.InputField
import registration.email.EmailFormPresenter
import registration.ui.composition.EnterButton
import resources.AppStrings
import ui.theme2.AppTheme
import uikit.composition.HelpButton

@Composable
fun showEmailScreen(useCase: EmailFormPresenter) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the body all height left after the help button, enter button and 34.dp
        // spacer, so those stay pinned at the bottom while only the body scrolls.
        showBody(modifier = Modifier.weight(1f), useCase = useCase)
        HelpButton(onHelpClicked = useCase::openNextStep)
        showEmailEnterButton(useCase)
        Spacer(modifier = Modifier.height(34.dp))
    }
}

@Composable
private fun showEmailEnterButton(useCase: EmailFormPresenter) {
    // Collecting the flow here recomposes the button on every emission, so it stays disabled until
    // the presenter reports the email as verified.
    val isValid by useCase.emailVerifiedStateFlow.collectAsState()

    // Bottom navigation-bar insets become padding so the button sits above the system navigation
    // bar rather than under it.
    EnterButton(
        modifier = Modifier.padding(
            WindowInsets.navigationBars
                .only(WindowInsetsSides.Bottom)
                .asPaddingValues()
        ),
        text = stringResource(AppStrings.inputEmailSubmit),
        enabled = isValid,
        doOnClick = { useCase.submit() }
    )
}

@Composable
private fun showBody(modifier: Modifier, useCase: EmailFormPresenter) {
    // The scroll comes after the weighted modifier, so content taller than the space left by
    // weight scrolls instead of pushing the bottom buttons off screen.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(AppStrings.inputEmailTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(AppStrings.inputEmailSubTitle),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.height(24.dp))
        showEmailField(useCase = useCase)
        Spacer(modifier = Modifier.height(34.dp))
    }
}

@Composable
private fun showEmailField(useCase: EmailFormPresenter) {
    val email = useCase.emailValueStateFlow.collectAsState().value
    val isEmailValid = useCase.emailVerifiedStateFlow.collectAsState().value

    // Label with a raised asterisk marking the field as required
    val label = buildAnnotatedString {
        append(stringResource(AppStrings.inputEmail))
        // The accent-coloured span covers only the appended " *", and the small baseline shift
        // lifts it above the label text.
        withStyle(style = SpanStyle(color = AppTheme.colors.accent, baselineShift = BaselineShift(0.1f))) {
            append(" *")
        }
    }

    // The error shows only for non-empty, unverified input. An empty field shows nothing, "abc"
    // while unverified shows inputEmailError, and any verified value shows nothing.
    val error = when {
        isEmailValid -> ""
        email.isNotEmpty() -> stringResource(AppStrings.inputEmailError)
        else -> ""
    }

    // onDone sends the current email text to onEmailValueChanged again, so the presenter sees the
    // same value a second time when InputField's done callback fires.
    InputField(
        value = email,
        hint = stringResource(AppStrings.inputEmailPlaceholder),
        label = label,
        supportingText = error,
        paddingValues = PaddingValues(0.dp),
        onInputChange = {
            useCase.onEmailValueChanged(it)
        },
        onDone = {
            useCase.onEmailValueChanged(email)
        },
    )
}
