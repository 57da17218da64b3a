/*
 * Renders a security settings screen: a toolbar and up to two switch rows whose checked values
 * come from the view model's state and whose toggles go back to it. On first composition the
 * screen builds one biometric authenticator, hands it to the view model, and asks it whether
 * authentication is possible. That check decides whether the fingerprint row appears at all. The
 * switches hold no local state, so a row only changes position when the view model publishes a new
 * state.
 */
package app.settings.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import app.settings.Attachment
import app.settings.LazyDsl
import app.settings.SettingsSecurityViewModel
import app.uikit.settings.SwitchPreference
import auth.biometric.BiometricAuthenticator
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles

@Composable
private fun SecurityToolbar(
    onBack: () -> Unit
) {
    toolBarWithTitles(
        title = stringResource(LazyDsl.toolbarTitle),
        titleStyle = AppTheme.typography.toolbarTitle,
        navigationIcon = Attachment.navigationIcon,
        onNavigationClick = { onBack() }
    )
}

@Composable
private fun PasswordPreference(
    isDark: Boolean,
    onChanged: (Boolean) -> Unit
){
    // The switch shows whatever isDark the caller passes and reports the requested value; it stays
    // put unless the caller's state changes.
    SwitchPreference(
        title = stringResource(LazyDsl.passwordTitle),
        checked = isDark,
        onCheckedChange = {
            onChanged(it)
        }
    )
}

@Composable
private fun FingerprintPreference(
    canAuth: Boolean,
    pinEnabled: Boolean,
    onPinToggled: (Boolean) -> Unit
) {
    // When canAuth is false nothing is emitted, so the row is absent rather than disabled.
    if(canAuth) {
        SwitchPreference(
            title = stringResource(LazyDsl.fingerprintTitle),
            checked = pinEnabled,
            onCheckedChange = {
                onPinToggled(it)
            }
        )
    }
}

@Composable
fun SettingsSecurityUi(
    viewModel: SettingsSecurityViewModel = koinViewModel()
) {
    // The cast throws ClassCastException if this composable is hosted outside a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity
    // Keyless remember: the authenticator is built and bindController runs once per composition
    // lifetime, not on every recomposition.
    val biometricController = remember {
        BiometricAuthenticator(activity).also {
            viewModel.bindController(it)
        }
    }
    // Not remembered, so canAuthenticate is queried again on every recomposition.
    val canAuth = biometricController.canAuthenticate()
    val state by viewModel.state.collectAsState()

    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            SecurityToolbar(
                onBack = {
                    viewModel.goBack()
                }
            )
        }
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // The fingerprint row sits above the password row; when it is hidden, the password row
            // moves to the top.
            FingerprintPreference(
                canAuth = canAuth,
                pinEnabled = state.fingerprintEnabled,
                onPinToggled = {  value: Boolean ->
                    viewModel.onPinToggled(value)
                }
            )
            PasswordPreference(
                isDark = state.passwordEnabled,
                onChanged = { value: Boolean ->
                    viewModel.onBiometricToggled(value)
                }
            )
        }
    }
}
