/*
 * A navigation screen that opens the consultation form for a project, filling unset optional
 * fields with empty strings or false. withDelivery is passed on as returnToCatalog.
 */
package payment3

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import consultation.form.ConsultationFormFragment

class ProjectPremiseRoute(
    private val projectSlug: String,
    private val miriTro: String = "",
    private val premiseId: String = "",
    private val paymentMethod: String = "",
    private val withDelivery: Boolean = false
): FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return ConsultationFormFragment.newInstance(
            projectSlug = projectSlug,
            miriTro = miriTro,
            premiseId = premiseId,
            paymentMethod = paymentMethod,
            returnToCatalog = withDelivery
        )
    }

}
