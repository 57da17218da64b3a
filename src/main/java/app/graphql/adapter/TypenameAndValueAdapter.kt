package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.ObjectsDataQuery
import facets.model.FilterAdapter

object TypenameAndValueAdapter : b_2<ObjectsDataQuery.Flat> {
    private val responseNames = listOf("__typename")
    override fun b(reader: f_2, customScalarAdapters: o_2): ObjectsDataQuery.Flat {
        var typename: String? = null
        // Only __typename is read here; any other index ends the loop.
        loop@ while (true) {
            when (reader.K1(responseNames)) {
                0 -> {
                    typename = d_2.a.b(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // Rewinds the reader so FilterAdapter parses the same object from its start.
        reader.rewind()

        val value = FilterAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if __typename was absent.
        return ObjectsDataQuery.Flat(typename!!, value)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
        value: ObjectsDataQuery.Flat
    ) {
        // __typename is written first, then the filter fields into the same object.
        writer.G("__typename")
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.typename
        )
        FilterAdapter.writeFilter(writer, customScalarAdapters, value.filter)
    }
}
