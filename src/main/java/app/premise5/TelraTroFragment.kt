/*
 * Fragment hosting the Compose telraTroScreen, fed by four values from its arguments bundle.
 * newInstance writes those values under the same private keys that BindUi reads back, so it is the
 * way to build one with valid arguments.
 */
package app.premise5

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.telratro.ui.telraTroScreen
import app.filter.CategoryFilter
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class TelraTroFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Every argument is mandatory: a missing key or a value of the wrong type throws
        // IllegalArgumentException carrying the key name, during composition.
        val tag = arguments?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG)
        val article = arguments?.get(ARG_ARTICLE) as? String ?: throw IllegalArgumentException(ARG_ARTICLE)
        val pk = arguments?.get(ARG_PK) as? String ?: throw IllegalArgumentException(ARG_PK)
        val type = arguments?.get(ARG_TYPE) as? CategoryFilter ?: throw IllegalArgumentException(ARG_TYPE)
        telraTroScreen(
            tag = tag,
            article = article,
            pk = pk,
            type = type
        )
    }

    /**
     * Renaming a key constant changes both writer and reader at once, since both use these
     * constants.
     */
    companion object {
        private const val ARG_TAG = "arg_tag"
        private const val ARG_ARTICLE = "arg_article"
        private const val ARG_PK = "arg_pk"
        private const val ARG_TYPE = "arg_type"

        /**
         * Each parameter maps to one key, so a fragment from here passes all four checks in
         * BindUi.
         */
        fun newInstance(
            tag: String,
            article: String,
            pk: String,
            type: CategoryFilter
        ): Fragment = TelraTroFragment().withArguments(
            ARG_TAG to tag,
            ARG_ARTICLE to article,
            ARG_PK to pk,
            ARG_TYPE to type
        )
    }
}
