package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CurrentCityQuery

object CityAdapter2 : b_2<CurrentCityQuery.CurrentCity> {
    override fun b(reader: f_2, customScalarAdapters: o_2): CurrentCityQuery.CurrentCity {
        var name: String? = null
        var id: String? = null
        var slug: String? = null
        while (true) {
            // Indexes follow this adapter's own list: 0 is name, 1 is id, 2 is slug. All three are
            // forced with !!, so a city missing any of them throws NullPointerException.
            when (reader.K1(FIELD_NAMES)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> id = d_2.a.b(reader, customScalarAdapters)
                2 -> slug = d_2.a.b(reader, customScalarAdapters)
                else -> return CurrentCityQuery.CurrentCity(name = name!!, id = id!!, slug = slug!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: o_2, value: CurrentCityQuery.CurrentCity) {
        writer.G("name")
        d_2.a.a(writer, customScalarAdapters, value.name)

        writer.G("id")
        d_2.a.a(writer, customScalarAdapters, value.id)

        writer.G("slug")
        d_2.a.a(writer, customScalarAdapters, value.slug)
    }

    private val FIELD_NAMES = listOf("name", "id", "slug")
}
