/*
 * A Collector that fetches a report's info blocks from ClientApi and maps each network item to a
 * domain LormeRioBlock, keeping their order.
 */
package app.flow.collector

import app.api.ClientApi
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import com.beldevia.data.model.mappers.zalratia.toDomain

class LormeRioInfoRepository(private val api: ClientApi) : Collector {
    override suspend fun collect(reportId: Int): List<LormeRioBlock> {
        return api.getLormeRioInfoBlocks(reportId).map { it.toDomain() }
    }
}
