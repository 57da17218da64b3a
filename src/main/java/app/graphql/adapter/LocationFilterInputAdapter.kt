package app.graphql.adapter

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.OfficesQuery

object LocationFilterInputAdapter : Adapter<OfficesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfficesQuery {
        // This type is only written, so reading it always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfficesQuery) {
        // city and project are written only when they are a Optional.Present, and their keys are omitted
        // otherwise. isCentral alone has a fallback below.
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.isCentral is Optional.Present) {
            writer.name("isCentral")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isCentral)
        } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
            // absent isCentral is written as true when the adapter context asks for it
            writer.name("isCentral")
            BooleanAdapter.toJson(writer, customScalarAdapters, true)
        }
        if (value.project is Optional.Present) {
            writer.name("project")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.project)
        }
    }
}
