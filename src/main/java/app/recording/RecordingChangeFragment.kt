/*
 * Hosts the recording change screen and builds its RecordingTicketViewModel through Koin's root
 * scope and the composition's ViewModelStoreOwner. The ticket id and the from-main flag travel as
 * fragment arguments set by newInstance, and they are packed in that order into Koin parameters.
 * The parameters lambda delays reading the arguments until the factory actually creates the view
 * model. ViewModelProvider hands back the instance already held in the owner's store when there is
 * one.
 */
@file:OptIn(KoinInternalApi::class)
package app.recording

import address.banner.RecordingChangeUi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class RecordingChangeFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Arguments are only read when the view model is actually created
        val parameters: () -> ParametersHolder = remember(this) { { ticketArgs } }
        // Composing outside any ViewModelStoreOwner fails at once with this message.
        val owner = requireNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // This reaches Koin's internal scope registry, which is why the file opts in to
        // KoinInternalApi.
        val koinScope = GlobalContext.get().scopeRegistry.rootScope
        val viewModel =
            remember<RecordingTicketViewModel>(null, parameters) {
            val factory =
                getViewModelFactory(
                    owner = owner,
                    clazz = RecordingTicketViewModel::class,
                    qualifier = null,
                    parameters = parameters,
                    scope = koinScope
                )
            ViewModelProvider(owner, factory)[RecordingTicketViewModel::class.java]
        }
        RecordingChangeUi.RecordingChangeScreen(viewModel = viewModel)
    }

    private val ticketArgs: ParametersHolder
        get() {
            // A null here means either that no arguments were set or that the key is absent, and
            // both cases throw with the key name as the message.
            val ticketId = requireNotNull(arguments?.get("arg_ticket_id")) {
                "arg_ticket_id"
            }
            val fromMain = requireNotNull(arguments?.get("arg_from_main")) {
                "arg_from_main"
            }
            // Koin passes these to the definition by position, so ticketId must stay first and
            // fromMain second.
            return parametersOf(ticketId, fromMain)
        }

    companion object {

        fun newInstance(
            ticketId: String,
            fromMain: Boolean
        ): Fragment {
            // These keys must match the ones ticketArgs requires, or view model creation throws.
            return RecordingChangeFragment().withArguments("arg_ticket_id" to ticketId, "arg_from_main" to fromMain)
        }
    }
}
