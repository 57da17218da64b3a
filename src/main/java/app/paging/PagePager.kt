package app.paging

import com.beldevia.data.model.domain.zalratia.ScStatsReportBlock

interface PagePager {

    /**
     * Suspending loader; its result comes back through the Continuation as Object.
     */
    suspend fun loadPage(pageIndex: Int): ScStatsReportBlock?

}
