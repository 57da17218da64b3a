package app.screen2

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.debt.checkout.CyteTiaFragment

class PremisesFragmentScreen (
    private val enabled: Boolean,
    private val premises: List<PremiseDataForCalculation>,
    private val tag: String,
    ) : FragmentScreen() {

        override fun createContentFragment(): Fragment {
            // newInstance takes tag before premises, unlike this constructor's order.
            return CyteTiaFragment.newInstance(enabled,tag, premises)
        }
}
