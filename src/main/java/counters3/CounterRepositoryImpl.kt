package counters3

import app.api.ClientApi
import app.net.awaitCall
import app.rating.CounterStorage
import com.beldevia.data.model.domain.counters.CounterValuesForm
import com.beldevia.data.model.domain.counters.CountersStatisticsInfo
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.network.counters.CounterNameFormRequest
import logging.Logger
import java.util.Date

internal class CounterRepositoryImpl(
    private val api: ClientApi,
    private val counterStorage: CounterStorage
) : CounterRepository {

    override fun setLastRateDate(date: Date) =
        counterStorage.saveRateDate(date)

    override fun getLastRateDate(): Date =
        counterStorage.loadRateDate()

    override suspend fun getCounters(premiseId: String) =
        api.getCounters(premiseId).map { it.toDomain() }

    override suspend fun getCounterDetail(counterId: Int) =
        api.getCounterDetail(counterId).toDomain()

    override suspend fun getCounterHistory(counterId: Int, period: Int) =
        api.getCounterHistory(counterId, period).toDomain()

    override suspend fun getStatistics(name: String, date: Date): CountersStatisticsInfo {
        // Date.time is in milliseconds; integer division turns it into whole seconds, so
        // 1700000000999 becomes 1700000000.
        val response = api.getConsumptionStatistics(name, date.time / 1000)
        Logger.debug("TESTING $response")
        return response.map { it.toDomain() }
            .let {
                CountersStatisticsInfo(it, date)
            }
    }

    override suspend fun saveCustomName(id: Int, name: String) {
        awaitCall(api.updateCounterName(id, CounterNameFormRequest(name)))
    }

    override suspend fun saveValues(id: Int, form: CounterValuesForm) {
        // Only tariffs that are not null are sent, tariff1 first; with both null the request
        // carries an empty list.
        val request = listOfNotNull(form.tariff1, form.tariff2)
        awaitCall(api.sendMeterReadings(id, request))
    }

}
