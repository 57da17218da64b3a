package counters3

import com.beldevia.data.model.domain.counters.Counter
import com.beldevia.data.model.domain.counters.CounterDetail
import com.beldevia.data.model.domain.counters.CounterHistory
import com.beldevia.data.model.domain.counters.CounterValuesForm
import com.beldevia.data.model.domain.counters.CountersStatisticsInfo
import java.util.Date

/**
 * Meters of a premise: list, detail, history, statistics, rename, readings, and the date the user
 * was last asked to rate the meters.
 */
interface CounterRepository {
    fun setLastRateDate(date: Date)

    fun getLastRateDate(): Date

    suspend fun getCounters(premiseId: String): List<Counter>

    suspend fun getCounterDetail(counterId: Int): CounterDetail

    suspend fun getCounterHistory(counterId: Int, period: Int): CounterHistory

    suspend fun getStatistics(name: String, date: Date): CountersStatisticsInfo

    suspend fun saveCustomName(id: Int, name: String)

    suspend fun saveValues(id: Int, form: CounterValuesForm)
}
