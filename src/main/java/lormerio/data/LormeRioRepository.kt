package lormerio.data

import com.beldevia.data.model.domain.zalratia.LormeRioCommonResponse

interface LormeRioRepository {
    suspend fun fetchReport(reportId: Int): LormeRioCommonResponse
}
