/*
 * Shows the services list for one category by handing its ID and name, read from the fragment
 * arguments, to ServicesUi. newInstance is what stores these two strings under the private keys
 * that BindUi later reads back.
 */
package app.services5

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.services.ui.ServicesUi
import app.uikit.BaseComposeFragment

class ServicesFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Each argument must be present and be a String, or an IllegalArgumentException is thrown,
        // with the missing key as its message.
        ServicesUi(
            categoryId = arguments?.get(ARG_CATEGORY_ID) as? String
                ?: throw IllegalArgumentException(ARG_CATEGORY_ID),
            categoryName = arguments?.get(ARG_CATEGORY_NAME) as? String
                ?: throw IllegalArgumentException(ARG_CATEGORY_NAME)
        )
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_CATEGORY_NAME = "arg_category_name"

        /**
         * This is the only shown way to supply the two arguments BindUi requires.
         */
        fun newInstance(categoryId: String, categoryName: String): Fragment =
            ServicesFragment().withArguments(
                ARG_CATEGORY_ID to categoryId,
                ARG_CATEGORY_NAME to categoryName
            )
    }
}
