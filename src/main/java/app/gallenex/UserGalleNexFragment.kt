/*
 * Shows a legal document in Compose, taking its LegalDocRoute from the fragment arguments that
 * newInstance sets.
 */
package app.gallenex

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.extensions.withArgument
import com.beldevia.data.model.domain.legal_docs.LegalDocRoute
import premium.ComposeFragment
import userdocs.presentation.composition.UserGalleNexUi

class UserGalleNexFragment : ComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or mistyped argument throws IllegalArgumentException, with the key as message,
        // when the UI is composed.
        UserGalleNexUi(
            documentRoute = arguments?.get(ARG_DOCUMENT_ROUTE) as? LegalDocRoute
                ?: throw IllegalArgumentException(ARG_DOCUMENT_ROUTE),
        )
    }

    companion object {

        /**
         * Creating the fragment here guarantees the route argument is present.
         */
        fun newInstance(route: LegalDocRoute): Fragment {
            return UserGalleNexFragment().withArgument(ARG_DOCUMENT_ROUTE to route)
        }

        private const val ARG_DOCUMENT_ROUTE = "arg_document_route"
    }
}
