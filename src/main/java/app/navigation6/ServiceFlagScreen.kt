/*
 * A navigation screen that opens ServiceConstructorFragment for one service id. Callers may leave
 * out the boolean, which is passed by name together with the id.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.serviceconstructor.ServiceConstructorFragment

class ServiceFlagScreen(
    private val serviceId: String,
    private val isNeedConstructor: Boolean = false,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment {
        // isNeedConstructor is passed as showError and defaults to false.
        return ServiceConstructorFragment.newInstance(id = serviceId, showError = isNeedConstructor)
    }
}
