/*
 * Renders the registration-finish info page for a scenario and phone number, with a Koin-built
 * view model tied to the surrounding ViewModelStoreOwner. The image, title and subtitle resources
 * come from the scenario, and the phone text is built through the scenario item. Both the bottom
 * button and toolbar navigation invoke closingAction. Only toolbar navigation calls close() on the
 * view model first.
 */
@file:OptIn(KoinInternalApi::class)
package features.registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.zenririx.InfoPageScaffold
import app.profile.model.Scenario
import app.profile.model.getIconRes
import app.profile.model.getSubtitleRes
import app.profile.model.getTitleRes
import app.profile.model.toScenarioItem
import org.koin.core.context.GlobalContext
import registration.ui.composition.FinishButton
import registration.ui.composition.FinishDescription
import registration2.FinishInfoViewModel
import ui.theme2.AppTheme
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

@Composable
public fun RegistrationFinishUi(
  finishMode: Scenario,
  phone: String,
  closingAction: () -> Unit,
) {
  // Fails when composed without a ViewModelStoreOwner, which the provider needs to store the view
  // model.
  val owner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  }
  // Reads Koin's global root scope, so Koin must already be started when this composes.
  val koin = GlobalContext.get().scopeRegistry.rootScope
  // Constant keys keep one instance across recompositions, and the provider reuses any view model
  // the owner already stores.
  val viewModel = remember(key1 = null, key2 = null) {
    ViewModelProvider(owner, getViewModelFactory(owner, FinishInfoViewModel::class, null, null, scope = koin)).get(FinishInfoViewModel::class.java)
  }
  InfoPageScaffold(
    imageRes = finishMode.getIconRes(),
    headline = null,
    message = {
      FinishDescription(
        phone = finishMode.toScenarioItem(phone).getTextValue(),
        prefixRes = finishMode.getTitleRes(),
        suffixRes = finishMode.getSubtitleRes(),
      )
    },
    bottomBar = {
      FinishButton(onClick = closingAction)
    },
    showToolbar = true,
    onNavClick = remember(key1 = viewModel, key2 = closingAction) {
      {
        viewModel.close()
        closingAction.invoke()
      }
    },
  )
}
