package ui.report

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.report.ui.showScrReport
import app.uikit.BaseComposeFragment

/**
 * Фрагмент с отчётом
 */
class ReportFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing argument or a non-Int value throws IllegalArgumentException, with the key as
        // its message.
        val reportId = arguments?.get(REPORT_ID) as? Int
            ?: throw IllegalArgumentException(REPORT_ID)
        showScrReport(reportId)
    }

    companion object {

        private const val REPORT_ID = "report_id"

        /**
         * Возвращает новый [ReportFragment]
         */
        fun newInstance(reportId: Int): Fragment {
            // The id is stored under the same key that BindUi reads.
            return ReportFragment().withArguments(REPORT_ID to reportId)
        }
    }
}
