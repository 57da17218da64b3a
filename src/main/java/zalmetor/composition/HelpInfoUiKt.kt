/*
 * Shows a help page whose large bottom button submits the name, phone and comment to a
 * HelpInfoViewModel, then resets that view model. The view model is resolved through Koin's root
 * scope with the registration phone and validity flag as parameters. The click handler and a
 * LaunchedEffect share the visibleDialog flag: the click sets it after submitting, and the effect
 * resets the view model and clears it.
 */
@file:OptIn(KoinInternalApi::class)
package zalmetor.composition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.zenririx.InfoPageScaffold
import ui.theme2.AppTheme
import app.uikit.ComposeTextFactory
import zalmetor.FlowUtils
import zalmetor.HelpInfoViewModel
import org.koin.androidx.viewmodel.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.annotation.KoinInternalApi

@Composable
fun HelpInfoUi(
    name: String,
    phone: String,
    comment: String,
    registrationPhone: String,
    viewShowNumberIsValid: Boolean,
) {
    // Remembered on both inputs so that the resolver below, which is keyed on this lambda, is
    // rebuilt only when those inputs change.
    val function =
        remember(registrationPhone, viewShowNumberIsValid) {
            { parametersOf(registrationPhone, viewShowNumberIsValid) }
        }
    val owner =
        LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // GlobalContext.get() throws if Koin has not been started before this composes.
    val factory = GlobalContext.get()
    val scope = factory.scopeRegistry.rootScope
    // Resolves the view model through Koin with the registration phone and flag as parameters
    val resolver =
        remember(function) {
            // ViewModelProvider returns any HelpInfoViewModel already held by the owner's store,
            // so the factory and its parameters are used only when none exists yet.
            ViewModelProvider(owner, getViewModelFactory(owner, HelpInfoViewModel::class, null, function, scope = scope))
                .get(HelpInfoViewModel::class.java)
        }

    var visibleDialog by remember { mutableStateOf(false) }

    // Once a request has been submitted, reset the view model and clear the flag
    LaunchedEffect(visibleDialog) {
        if (visibleDialog) {
            resolver.reset()
            // Setting the flag back to false restarts the effect, which then does nothing, so the
            // next click can trigger a reset again.
            visibleDialog = false
        }
    }

    InfoPageScaffold(
        imageRes = AppTheme.images.helpIcon,
        headline = ComposeTextFactory.createResourceContainer(FlowUtils.helpInfoTitle),
        message = {},
        bottomBar = {
            textButtonWithBadge(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                text = stringResource(FlowUtils.helpInfoButton),
                size = ButtonSize.LARGE,
                onClick =
                    remember(resolver, name, phone, comment) {
                        {
                            resolver.submit(name, phone, comment)
                            // Set only after submit, so the reset in the effect always comes after
                            // the submit.
                            visibleDialog = true
                        }
                    },
            )
        },
    )
}
