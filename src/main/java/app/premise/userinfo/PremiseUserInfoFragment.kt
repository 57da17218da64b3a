/*
 * Hosts the premise user info Compose screen. newInstance stores four strings under fixed argument
 * keys. BindUi then gets the view model from Koin's root scope through the composition's
 * ViewModelStoreOwner. The factory is handed a parameter lambda that reads those same keys back,
 * so a key renamed in one place breaks creation. Because the store keeps the view model,
 * recomposition reuses the existing instance instead of building a new one.
 */
package app.premise.userinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import feature.premise_user_info.ui.PremiseUserInfoUi
import org.koin.androidx.viewmodel.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PremiseUserInfoFragment : BaseComposeFragment() {

    companion object {
        /**
         * The argument keys here must match the ones extractArguments reads, or view model
         * creation throws.
         */
        fun newInstance(userId: String, premiseId: String, accountId: String, tag: String): Fragment {
            return PremiseUserInfoFragment().withArguments(
                "user_id" to userId,
                "premise_id" to premiseId,
                "account_id" to accountId,
                "tag" to tag
            )
        }
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    override fun BindUi() {
        // Arguments are read lazily, only when the view model gets created
        val parameters: ParametersDefinition = remember { { extractArguments() } }
        val store = LocalViewModelStoreOwner.current
        // Fails fast when no owner is present, since the view model has nowhere to be stored.
        checkNotNull(store) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // The remembered parameters lambda never changes, so this block runs once per composition.
        // ViewModelProvider returns any instance already held by the store, and the factory only
        // runs when none exists.
        val vm: PremiseUserInfoViewModel = remember(null, parameters) {
            val factory = getViewModelFactory(
                store,
                PremiseUserInfoViewModel::class,
                null,
                parameters,
                scope = scope
            )
            ViewModelProvider(store, factory).get(PremiseUserInfoViewModel::class.java)
        }

        PremiseUserInfoUi(
            viewModel = vm
        )
    }

    /**
     * Throws IllegalArgumentException named after the first missing key. It runs only when the
     * factory builds the view model.
     */
    private fun extractArguments(): ParametersHolder {
        val userId = arguments?.get("user_id")
            ?: throw IllegalArgumentException("user_id")
        val premiseId = arguments?.get("premise_id")
            ?: throw IllegalArgumentException("premise_id")
        val accountId = arguments?.get("account_id")
            ?: throw IllegalArgumentException("account_id")
        val tag = arguments?.get("tag")
            ?: throw IllegalArgumentException("tag")

        // The order userId, premiseId, accountId, tag matches the first four constructor
        // parameters of PremiseUserInfoViewModel.
        return parametersOf(
            userId,
            premiseId,
            accountId,
            tag
        )
    }
}
