package app.flow.collector

import com.beldevia.data.model.domain.zalratia.LormeRioBlock

interface Collector {
    /**
     * This is a suspending call, so the result may arrive later through the continuation.
     */
    suspend fun collect(reportId: Int): List<LormeRioBlock>
}
