/*
 * Reads and writes the top-level data of ObjectsDataQuery, which holds four nullable objects, each
 * handled by its own adapter. Every adapter is wrapped by obj(true), which buffers the whole
 * object before the inner adapter runs, so that adapter can rewind and read the same object again.
 * TypenameFragmentAdapter relies on this for commercial. nullable() around each adapter leaves a
 * field null when the JSON holds null or lacks the key.
 */
package app.graphql.adapter

import app.graphql.queries.ObjectsDataQuery
import app.graphql.queries.ObjectsDataQuery.Commercial
import app.graphql.queries.ObjectsDataQuery.Flat
import app.graphql.queries.ObjectsDataQuery.Pantry
import app.graphql.queries.ObjectsDataQuery.Parking
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SpaceTypesAdapter : Adapter<app.graphql.queries.ObjectsDataQuery.Data> {
    /**
     * Each name's position is the index selectName returns: flat is 0, parking 1, commercial 2 and
     * pantry 3, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf(
            "flat",
            "parking",
            "commercial",
            "pantry"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectsDataQuery.Data {
        var flat: Flat? = null
        var parking: Parking? = null
        var commercial: Commercial? = null
        var pantry: Pantry? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> flat = TypenameAndValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> parking = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // TypenameFragmentAdapter rewinds the reader to take a second pass over the
                // commercial object, which works only because obj(true) has buffered that object
                // first.
                2 -> commercial = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> pantry = TypenameAndValueAltAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ObjectsDataQuery.Data(
                flat = flat,
                parking = parking,
                commercial = commercial,
                pantry = pantry
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectsDataQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes all four names in a fixed order, flat first and pantry last, and writes each null
     * value as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectsDataQuery.Data) {
        writer.name("flat")
        TypenameAndValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.flat)
        writer.name("parking")
        TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.parking)
        writer.name("commercial")
        TypenameFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.commercial)
        writer.name("pantry")
        TypenameAndValueAltAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pantry)
    }
}
