/*
 * Converts one project Node of the current-projects query to and from JSON. It reads thirteen
 * fields in any order, then checks that the required ones are present before building the Node.
 * Nested values go to other adapters wrapped in obj().nullable(): MetroAdapter for metro,
 * NameIconAdapter for transport and RangeAdapter2 for flatAreaRange. writeProject writes the
 * fields back in the order of PROJECT_FIELDS and does not open or close the outer object.
 */
package app.graphql.adapter

import app.graphql.queries.CurrentProjectsQuery.FlatAreaRange
import app.graphql.queries.CurrentProjectsQuery.Metro
import app.graphql.queries.CurrentProjectsQuery.Node
import app.graphql.queries.CurrentProjectsQuery.Transport
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ProjectAdapter4: Adapter<Node> {
    /**
     * The index of each name here is the branch number in fromJson. Reordering the list without
     * renumbering the branches would store values in the wrong locals.
     */
    private val PROJECT_FIELDS = listOf("title", "id", "slug", "detailProjectId", "name", "minFlatPrice", "metro", "transport", "transportTime", "flatAreaRange", "minRateOffers", "imageDisplay", "logoWhite")

    /**
     * Each field starts as null, and a later duplicate of the same field replaces the earlier
     * value, since each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var title: String? = null
        var id: String? = null
        var slug: String? = null
        var detailProjectId: String? = null
        var name: String? = null
        var minFlatPrice: Int? = null
        var metro: Metro? = null
        var transport: Transport? = null
        var transportTime: Int? = null
        var flatAreaRange: FlatAreaRange? = null
        var minRateOffers: Double? = null
        var imageDisplay: String? = null
        var logoWhite: Any? = null
        // The loop stops at the first selectName result that matches no branch, which the reader
        // returns once no listed field remains in the object.
        while (true) {
            when (reader.selectName(PROJECT_FIELDS)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> detailProjectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // minFlatPrice uses the non-null IntAdapter, so a JSON null throws here. A missing
                // field fails later at the !! check.
                5 -> minFlatPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                // metro, transport and flatAreaRange each accept either a nested object or a JSON
                // null. Only a non-null object is passed to the named adapter.
                6 -> metro = MetroAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> transport = NameIconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> transportTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> flatAreaRange = RangeAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                10 -> minRateOffers = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                11 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // logoWhite is read as an untyped value, so any JSON shape is kept as it is.
                12 -> logoWhite = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // title, id, slug, name and minFlatPrice are required, and !! throws NullPointerException
        // if any of them was never read. For example, an object with only title and id fails at
        // slug. The other eight fields may be null.
        return Node(
            title = title!!,
            id = id!!,
            slug = slug!!,
            detailProjectId = detailProjectId,
            name = name!!,
            minFlatPrice = minFlatPrice!!,
            metro = metro,
            transport = transport,
            transportTime = transportTime,
            flatAreaRange = flatAreaRange,
            minRateOffers = minRateOffers,
            imageDisplay = imageDisplay,
            logoWhite = logoWhite,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writeProject(writer, customScalarAdapters, value)
    }

    /**
     * Writes every field, including optional ones whose value is null, which come out as JSON
     * nulls. Nested objects are opened and closed by the obj() wrappers.
     */
    fun writeProject(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("detailProjectId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailProjectId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("minFlatPrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.minFlatPrice)
        writer.name("metro")
        MetroAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metro)
        writer.name("transport")
        NameIconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.transport)
        writer.name("transportTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.transportTime)
        writer.name("flatAreaRange")
        RangeAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.flatAreaRange)
        writer.name("minRateOffers")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minRateOffers)
        writer.name("imageDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
        writer.name("logoWhite")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.logoWhite)
    }
}
