package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CurrentCityQuery

object CurrentCityDataAdapter : b_2<CurrentCityQuery.Data> {
    override fun b(reader: f_2, customScalarAdapters: o_2): CurrentCityQuery.Data {
        var currentCity: CurrentCityQuery.CurrentCity? = null
        while (true) {
            when (reader.K1(FIELD_NAMES)) {
                // currentCity is optional. When it is absent, Data is built with null and
                // CityAdapter2's required-field checks are never reached.
                0 -> currentCity = d_2.b(d_2.d(CityAdapter2)).b(reader, customScalarAdapters)
                else -> return CurrentCityQuery.Data(currentCity = currentCity)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: CurrentCityQuery.Data) {
        writer.G("currentCity")
        d_2.b(d_2.d(CityAdapter2)).a(writer, customScalarAdapters, value.currentCity)
    }

    private val FIELD_NAMES = listOf("currentCity")
}
