/*
 * Hosts the record-available screen in a fragment: newInstance stores a service id and a service
 * type as arguments, and BindUi reads them back and hands them to the composable screen.
 */
package recordavailable.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.compose.singletons.RecordAvailableUi
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.services_common.ServiceType

private const val ARG_SERVICE_ID = "arg_service_id"
private const val ARG_SERVICE_TYPE = "arg_service_type"

class RecordAvailableFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(serviceId: String, serviceType: ServiceType): Fragment {
            return RecordAvailableFragment().withArguments(
                ARG_SERVICE_ID to serviceId,
                ARG_SERVICE_TYPE to serviceType
            )
        }
    }

    @Composable
    override fun BindUi() {
        // Both arguments are required. A missing bundle, a missing key or a value of the wrong
        // type throws IllegalArgumentException naming the key, and this happens during
        // composition.
        val serviceId = arguments?.get(ARG_SERVICE_ID) as? String ?: throw IllegalArgumentException(ARG_SERVICE_ID)
        val serviceType = arguments?.get(ARG_SERVICE_TYPE) as? ServiceType ?: throw IllegalArgumentException(ARG_SERVICE_TYPE)
        RecordAvailableUi(serviceId, serviceType)
    }
}
