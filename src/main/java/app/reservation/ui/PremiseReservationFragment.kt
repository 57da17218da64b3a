package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class PremiseReservationFragment() : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // The project slug is required; the remaining arguments fall back to an empty string.
        val projectSlug = arguments?.get(ARG_PROJECT_SLAG) as? String
            ?: throw IllegalArgumentException(ARG_PROJECT_SLAG)
        val miriTro = arguments?.get(ARG_PREMISE_TYPE) as? String ?: ""
        val premiseId = arguments?.get(ARG_PREMISE_ID) as? String ?: ""
        val paymentMethod = arguments?.get(ARG_PAYMENT_METHOD) as? String ?: ""
        PremiseReservationUi(
            projectSlug,
            miriTro,
            premiseId,
            paymentMethod
        )
    }

    companion object {
        /**
         * newInstance and BindUi read and write through these same keys, so a renamed value
         * breaks lookup on both sides.
         */
        const val ARG_PROJECT_SLAG = "arg_project_slag"
        const val ARG_PREMISE_TYPE = "arg_premise_type"
        const val ARG_PREMISE_ID = "arg_premise_id"
        const val ARG_PAYMENT_METHOD = "arg_payment_method"

        /**
         * All four values go into the arguments, where BindUi reads them back.
         */
        fun newInstance(
            projectSlug: String,
            miriTro: String,
            premiseId: String,
            paymentMethod: String
        ): Fragment = PremiseReservationFragment().withArguments(
            ARG_PROJECT_SLAG to projectSlug,
            ARG_PREMISE_TYPE to miriTro,
            ARG_PREMISE_ID to premiseId,
            ARG_PAYMENT_METHOD to paymentMethod
        )
    }
}
