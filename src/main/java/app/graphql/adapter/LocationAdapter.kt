/*
 * Maps a building object from PremisesInfoQuery to PremisesInfoQuery.Building and back. fromJson
 * fills one local per name in RESPONSE_NAMES until selectName returns a value outside the when
 * branches, then builds the result. toJson emits the same seven names in list order. Five fields
 * are required, and the two date-like fields are untyped and nullable.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter : Adapter<PremisesInfoQuery.Building> {
    /**
     * Each name's index here must match its when branch; for example, "currentLevel" is 4 and is
     * read with IntAdapter.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "address", "presentationLink", "currentLevel", "factDate", "finishDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremisesInfoQuery.Building {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var presentationLink: String? = null
        // This is nullable only while parsing; the constructor call below unwraps it with !!.
        var currentLevel: Int? = null
        var factDate: Any? = null
        var finishDate: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> presentationLink = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> currentLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> factDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> finishDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id, name, address, presentationLink or currentLevel makes the matching !!
        // throw, so a response lacking any of them fails rather than producing a partial Building.
        return PremisesInfoQuery.Building(id!!, name!!, address!!, presentationLink!!, currentLevel!!, factDate, finishDate)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PremisesInfoQuery.Building) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("address")
        StringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("presentationLink")
        StringAdapter.toJson(writer, customScalarAdapters, value.presentationLink)
        writer.name("currentLevel")
        // currentLevel is written as a JSON integer, so reading this output back through fromJson
        // gives the same Int.
        IntAdapter.toJson(writer, customScalarAdapters, value.currentLevel)
        writer.name("factDate")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.factDate)
        writer.name("finishDate")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.finishDate)
    }
}
