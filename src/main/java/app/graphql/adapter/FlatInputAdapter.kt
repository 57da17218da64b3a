/*
 * Writes the LotPriceQuery variables as JSON fields for a request, and parsing always fails.
 * flatId is a plain String written with StringAdapter, while toggles, byDev, prices and discounts
 * are Optionals, each checked for Optional.Present before it is written. Fields come out in a
 * fixed order, and the caller must have the enclosing object open.
 */
package app.graphql.adapter

import app.graphql.queries.LotPriceQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FlatInputAdapter : Adapter<LotPriceQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LotPriceQuery {
      // Throws IllegalStateException on every call, because this adapter only serializes.
      error("Input type used in output position")
    }

    // flatId is always written; the optional variables only when given a value.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LotPriceQuery
    ) {
        writer.name("flatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.flatId)
        if (value.toggles is Optional.Present) {
            writer.name("toggles")
            // Optional.Present(null) writes JSON null, and a present list writes an array whose
            // entries may themselves be null.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.toggles)
        }
        if (value.byDev is Optional.Present) {
            writer.name("byDev")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.byDev)
        }
        if (value.prices is Optional.Present) {
            writer.name("prices")
            // prices uses the same nesting, with each entry written as a nullable Double.
            NullableDoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.prices)
        }
        if (value.discounts is Optional.Present) {
            writer.name("discounts")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.discounts)
        }
    }
}
