package app.auth.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonStyle
import app.button.TextButton
import com.beldevia.strana_android.R
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

/**
 * Entry of the code sent by SMS to the number shown. Four characters are checked at once; a wrong
 * or expired code marks the field. Resend waits for the countdown.
 */
@Composable
fun enterCodeScreen(viewModel: PhoneConfirmViewModel) {
    val phone by viewModel.phoneNumberFlow.collectAsStateWithLifecycle()
    val code by viewModel.codeFlow.collectAsStateWithLifecycle()
    val codeError by viewModel.codeErrorFlow.collectAsStateWithLifecycle()
    val timerText by viewModel.timerTextFlow.collectAsStateWithLifecycle()
    val resendEnabled by viewModel.resendEnabledFlow.collectAsStateWithLifecycle()

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar2(
                title = stringResource(R.string.enter_code_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = viewModel::goBack,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .imePadding()
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.enter_code_description, phone),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Spacer(Modifier.height(24.dp))
            OutlinedTextField(
                value = code,
                onValueChange = viewModel::updateCode,
                label = { Text(stringResource(R.string.enter_code_label)) },
                isError = codeError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth(),
            )
            if (codeError) {
                Text(
                    text = stringResource(R.string.enter_code_error),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
            Spacer(Modifier.height(24.dp))
            TextButton(
                text = if (resendEnabled) {
                    stringResource(R.string.enter_code_resend)
                } else {
                    stringResource(R.string.enter_code_resend_in, timerText)
                },
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.SECONDARY,
                enabled = resendEnabled,
                onClick = viewModel::resendCode,
            )
            Spacer(Modifier.weight(1f))
            TextButton(
                text = stringResource(R.string.enter_phone_support),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.TERTIARY,
                onClick = viewModel::openSupport,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
