/*
 * Loading and error flags plus report data, which defaults to null.
 */
package report.stats

import com.beldevia.data.model.domain.zalratia.ScStatsReportBlock

data class ReportStatsState(
    val isLoading: Boolean,
    val isError: Boolean,
    val data: ScStatsReportBlock? = null
)
