/*
 * Builds the offer screen from three fragment arguments: newInstance stores them under fixed keys,
 * and BindUi reads them back and passes them to OfferUi.
 */
package app.offer

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.offer.composition.OfferUi
import app.uikit.BaseComposeFragment

internal class OfferFragment : BaseComposeFragment() {

    /**
     * A missing arguments bundle, an absent key or a value of the wrong type throws
     * IllegalArgumentException with the key as its message.
     */
    @Composable
    override fun BindUi() {
        // Every argument is required and must have the expected type
        val isReadOnly = arguments?.get("arg_read_only") as? Boolean
            ?: throw IllegalArgumentException("arg_read_only")
        val screenTag = arguments?.get("ARG_TAG") as? String
            ?: throw IllegalArgumentException("ARG_TAG")
        val returnToPrevScreen = arguments?.get("return_to_prev_screen") as? Boolean
            ?: throw IllegalArgumentException("return_to_prev_screen")
        OfferUi(isReadOnly, screenTag, returnToPrevScreen)
    }

    companion object {
        /**
         * These keys must stay identical to the ones BindUi reads, or the screen throws when it is
         * composed.
         */
        fun newInstance(
            isReadOnly: Boolean,
            tag: String,
            returnToPrevScreen: Boolean
        ): Fragment = OfferFragment().withArguments(
            "arg_read_only" to isReadOnly,
            "ARG_TAG" to tag,
            "return_to_prev_screen" to returnToPrevScreen
        )
    }
}
