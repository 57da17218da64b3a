package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.CitiesListWithCurrentQuery

object NameIdSlugAdapter : b_2<CitiesListWithCurrentQuery.Node> {
    /**
     * Position in this list is the index matched below: name 0, id 1, slug 2; reordering it
     * misassigns fields.
     */
    private val responseNames = listOf("name", "id", "slug")
    override fun b(reader: f_2, customScalarAdapters: o_2): CitiesListWithCurrentQuery.Node {
        var name: String? = null
        var id: String? = null
        var slug: String? = null
        // Fields may arrive in any order; each index sets only its own variable.
        loop@ while (true) {
            when (reader.K1(responseNames)) {
                0 -> {
                    name = d_2.a.b(
                        reader, customScalarAdapters
                    )
                }
                1 -> {
                    id = d_2.a.b(
                        reader, customScalarAdapters
                    )
                }
                2 -> {
                    slug = d_2.a.b(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // All three fields are required; any missing one throws NullPointerException.
        return CitiesListWithCurrentQuery.Node(name!!, id!!, slug!!)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
        value: CitiesListWithCurrentQuery.Node
    ) {
        // Written in the same order as responseNames.
        writer.G("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.G("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.G("slug")
        d_2.a.a(writer, customScalarAdapters, value.slug)
    }
}
