/*
 * Hosts the consultation form's Compose UI. newInstance packs five values into the fragment
 * arguments under string keys, and BindUi reads them back under the same keys and passes them to
 * ConsultationUi, so the keys must match in both places.
 */
package consultation.form

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class ConsultationFormFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // The slug and the return flag are required: if either is missing or has another type,
        // requireNotNull throws IllegalArgumentException with the key as its message. The three
        // other strings fall back to an empty string.
        val projectSlug = requireNotNull(arguments?.get("arg_project_slag") as? String) { "arg_project_slag" }
        val miriTro = arguments?.get("arg_premise_type") as? String ?: ""
        val premiseId = arguments?.get("arg_premise_id") as? String ?: ""
        val paymentMethod = arguments?.get("arg_payment_method") as? String ?: ""
        val returnToCatalog = requireNotNull(arguments?.get("arg_return_to_catalog") as? Boolean) { "arg_return_to_catalog" }

        ConsultationUi(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
            paymentMethod = paymentMethod,
            returnToCatalog = returnToCatalog
        )
    }

    companion object {
        fun newInstance(
            projectSlug: String,
            miriTro: String,
            premiseId: String,
            paymentMethod: String,
            returnToCatalog: Boolean
        ): Fragment = ConsultationFormFragment().withArguments(
            "arg_project_slag" to projectSlug,
            "arg_premise_type" to miriTro,
            "arg_premise_id" to premiseId,
            "arg_payment_method" to paymentMethod,
            "arg_return_to_catalog" to returnToCatalog
        )
    }
}
