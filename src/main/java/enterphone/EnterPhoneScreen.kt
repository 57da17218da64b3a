package enterphone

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
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonStyle
import app.button.TextButton
import com.beldevia.strana_android.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

/**
 * Sign-in by phone number: the number, the button that sends the code, the terms and the support
 * contact. The back button shows only when the screen was opened over another one.
 */
@Composable
internal fun EnterPhoneScreen(
    useBackButton: Boolean,
    viewModel: EnterPhoneViewModel = koinViewModel { parametersOf(useBackButton) },
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Back from the code screen, the button is no longer waiting for a code.
    LifecycleResumeEffect(viewModel) { viewModel.resetSendProgress(); onPauseOrDispose {} }

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar2(
                title = stringResource(R.string.enter_phone_title),
                navigationIcon = if (state.useBackButton) R.drawable.ic_back else null,
                onNavigationClick = if (state.useBackButton) viewModel::navigateBack else null,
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
                text = stringResource(R.string.enter_phone_description),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body,
            )
            Spacer(Modifier.height(24.dp))
            OutlinedTextField(
                value = state.phone,
                onValueChange = viewModel::onPhoneChanged,
                label = { Text(stringResource(R.string.enter_phone_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(24.dp))
            TextButton(
                text = stringResource(R.string.enter_phone_send),
                modifier = Modifier.fillMaxWidth(),
                enabled = state.sendEnabled,
                isProgressVisible = state.sendProgress,
                onClick = viewModel::onSendClick,
            )
            Spacer(Modifier.weight(1f))
            TextButton(
                text = stringResource(R.string.enter_phone_terms),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.TERTIARY,
                onClick = viewModel::openTerms,
            )
            TextButton(
                text = stringResource(R.string.enter_phone_support),
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyle.TERTIARY,
                onClick = viewModel::openContactSupport,
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}
