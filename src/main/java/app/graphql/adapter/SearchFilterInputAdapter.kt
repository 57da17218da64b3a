/*
 * Writes the variables of FlatsCountV2Query as JSON, and reading them back always fails. Each of
 * the seventeen filter fields is an Optional checked with is Optional.Present. That check also
 * smart-casts the field, so present() can unwrap it and pass the inner value to
 * NullableStringAdapter. The eight single-string fields use NullableStringAdapter alone, and the
 * nine list fields go through list().nullable() as well.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.FlatsCountV2Query

/**
 * Writes only the filter fields whose value is a Optional.Present, in the fixed order below. Any other
 * value leaves out both key and value, so a query with no such field writes no keys.
 */
object SearchFilterInputAdapter : Adapter<FlatsCountV2Query> {
    // Variables are only written, never read back
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlatsCountV2Query {
        // The reader is left untouched, so any caller that asks this adapter to parse gets
        // IllegalStateException with nothing consumed.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Only names and values are written here. The enclosing JSON object must already be open on
     * the writer, because writer.name is called directly.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FlatsCountV2Query
    ) {
        // A field set to Optional.Present(null) still writes its key, followed by JSON null,
        // unlike an absent field, which writes nothing. For example, Present("x") writes "type":
        // "x".
        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
        }
        // Price, area and floor bounds go through NullableStringAdapter, so a bound such as "1000"
        // is written as the JSON string "1000", not as a number.
        if (value.fullFinalPriceMin is Optional.Present) {
            writer.name("fullFinalPriceMin")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fullFinalPriceMin)
        }
        if (value.fullFinalPriceMax is Optional.Present) {
            writer.name("fullFinalPriceMax")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fullFinalPriceMax)
        }
        if (value.areaMin is Optional.Present) {
            writer.name("areaMin")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.areaMin)
        }
        if (value.areaMax is Optional.Present) {
            writer.name("areaMax")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.areaMax)
        }
        if (value.floorMin is Optional.Present) {
            writer.name("floorMin")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.floorMin)
        }
        if (value.floorMax is Optional.Present) {
            writer.name("floorMax")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.floorMax)
        }
        // For list fields, list().nullable() writes Present(null) as JSON null and
        // Present(listOf("a", null)) as ["a", null], because each element is nullable too.
        if (value.completionDate is Optional.Present) {
            writer.name("completionDate")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.completionDate)
        }
        if (value.building is Optional.Present) {
            writer.name("building")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.building)
        }
        if (value.project is Optional.Present) {
            writer.name("project")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.project)
        }
        if (value.rooms is Optional.Present) {
            writer.name("rooms")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.rooms)
        }
        // city is the one single-string field placed after the list fields, so it keeps that
        // position in the output key order.
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
        }
        if (value.features is Optional.Present) {
            writer.name("features")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.features)
        }
        if (value.specialOffers is Optional.Present) {
            writer.name("specialOffers")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.specialOffers)
        }
        if (value.statuses is Optional.Present) {
            writer.name("statuses")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.statuses)
        }
        if (value.section is Optional.Present) {
            writer.name("section")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.section)
        }
        if (value.andSpecialOffers is Optional.Present) {
            writer.name("andSpecialOffers")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.andSpecialOffers)
        }
    }
}
