package reports

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import ui.report.ReportFragment

class ReportRequest(private val id: Int) : FragmentScreen() {
    /**
     * The report id is forwarded unchanged to each new ReportFragment.
     */
    override fun createContentFragment(): Fragment {
        return ReportFragment.newInstance(id)
    }
}
