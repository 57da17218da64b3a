/*
 * Shows a Compose screen built from three string arguments: newInstance stores a tag, a name and a
 * request id in the fragment's arguments, and BindUi reads them back under the same keys and
 * passes them to CancelRequestUi.
 */
package cancelrequest

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import bills.cancelrequest.shimmer.CancelRequestUi

public class CancelRequestFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Each argument must be present and be a String, or composition throws
        // IllegalArgumentException with the key as its message, so instances need the arguments
        // that newInstance sets.
        CancelRequestUi(
            tag = arguments?.get(ARG_TAG) as? String ?: throw IllegalArgumentException(ARG_TAG),
            name = arguments?.get(ARG_NAME) as? String ?: throw IllegalArgumentException(ARG_NAME),
            requestId = arguments?.get(ARG_REQUEST_ID) as? String ?: throw IllegalArgumentException(ARG_REQUEST_ID),
        )
    }

    public companion object {

        private const val ARG_TAG = "arg_tag"
        private const val ARG_NAME = "arg_request_name"
        private const val ARG_REQUEST_ID = "arg_request_id"

        /**
         * Stores the values under the same keys that BindUi reads back.
         */
        public fun newInstance(
            tag: String,
            name: String,
            id: String,
        ): Fragment = CancelRequestFragment().withArguments(
            ARG_TAG to tag,
            ARG_NAME to name,
            ARG_REQUEST_ID to id,
        )
    }
}
