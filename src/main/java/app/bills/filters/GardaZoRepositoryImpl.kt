package app.bills.filters

import app.bills.filters2.toDomainGardaZo
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import data.gardazo.GardaZoApi

/** The payment history's filter attributes, loaded from the server for the given unpaid flag. */
class GardaZoRepositoryImpl(private val api: GardaZoApi) : FlagStore {
    override suspend fun saveFlag(value: Boolean?): GetGardaZo = api.getGardaZo(value).toDomainGardaZo()
}
