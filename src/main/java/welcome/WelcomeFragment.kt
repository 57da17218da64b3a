/*
 * Fragment for the welcome step, which needs a phone number. newInstance stores the phone under
 * PHONE_ARG. The lazily created Koin view model reads the phone back as its constructor parameter,
 * and both the toolbar back button and the Welcome content act through that view model.
 */
package welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import app.welcome.Welcome
import resources.AppStrings
import resources.Icons
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registration.ui.composition.RootScreen
import uikit.composition.Toolbar2

class WelcomeFragment : BaseComposeFragment() {
    private val viewModel by viewModel<WelcomeViewModel>(
        parameters = { 
            parametersOf(requireNotNull(arguments?.get(PHONE_ARG)) { PHONE_ARG })
        }
    )

    @Composable
    override fun BindUi() {
        RootScreen(
            content = { paddingValues -> Welcome(paddingValues, viewModel) },
            topBar = {
                Toolbar2(
                    title = stringResource(AppStrings.welcomeTitle),
                    navigationIcon = Icons.back,
                    onBackClick = { viewModel.goBack() }
                )
            }
        )
    }

    companion object {
        private const val PHONE_ARG = "PHONE"

        fun newInstance(phone: String): Fragment = WelcomeFragment()
            .withArguments(PHONE_ARG to phone)
    }
}
