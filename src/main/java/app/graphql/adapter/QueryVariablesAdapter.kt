/*
 * Serializes the variables of PromosQuery into JSON, and only in that direction, since reading
 * variables back throws. Each optional variable is written only when it is Optional.Present, so
 * absent ones are left out of the request. Present(null) writes an explicit JSON null through the
 * nullable adapter.
 */
package app.graphql.adapter

import app.graphql.queries.PromosQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object QueryVariablesAdapter : Adapter<PromosQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromosQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromosQuery
    ) {
        if (value.first is Optional.Present) {
          writer.name("first")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
          writer.name("after")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
        }
        if (value.projectsCity is Optional.Present) {
          writer.name("projectsCity")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.projectsCity)
        }
        // sortByKinds is the only variable with a fallback. When it is absent and the adapter
        // context asks for default Boolean values, false is written instead of leaving the key
        // out. For example, with first = Present(10) and everything else absent, the output is
        // first: 10 plus sortByKinds: false when that flag is on, or first alone when it is off.
        if (value.sortByKinds is Optional.Present) {
          writer.name("sortByKinds")
          NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.sortByKinds)
        } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
          writer.name("sortByKinds")
          BooleanAdapter.toJson(writer, customScalarAdapters, false)
        }
        if (value.kind is Optional.Present) {
          writer.name("kind")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.kind)
        }
        if (value.order is Optional.Present) {
          writer.name("order")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.order)
        }
    }
}
