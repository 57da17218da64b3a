/*
 * Hosts the bonus list Compose screen for one category: newInstance stores the category id in the
 * arguments, and BindUi hands it to Koin as the view model's constructor parameter.
 */
package app.bonuses.list

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import bonuslist.ui.ListBonusesUi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ListBonusesFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val viewModel = koinViewModel<ListBonusesViewModel>(parameters = ::getCategoryId)
        ListBonusesUi(viewModel)
    }

    /**
     * Throws with the argument key as message when the fragment was built without newInstance, so
     * a null id never reaches the view model.
     */
    private fun getCategoryId(): ParametersHolder =
        arguments?.get(ARG_CATEGORY_ID).let { requireNotNull(it) { ARG_CATEGORY_ID } }
            .let { parametersOf(it) }

    companion object Factory {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        fun newInstance(categoryId: String): Fragment = ListBonusesFragment().withArguments(
            ARG_CATEGORY_ID to categoryId
        )
    }
}
