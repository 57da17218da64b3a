/*
 * Reads and writes the paging and filter object BillsFiltersNt as JSON through Moshi. page and
 * page_size are the only required keys; the other six may be absent or null and then stay null in
 * the result. fromJson collects keys in any order into locals and builds the object after
 * endObject. toJson writes all eight keys in the order of options.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class BillsFiltersNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillsFiltersNt>() {

    /**
     * The position of each name here is its branch number in fromJson, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "page_size",
        "operation_types",
        "premises",
        "min_amount",
        "max_amount",
        "date_start",
        "date_end",
    )

    /**
     * This adapter is shared by page and page_size. A JSON null for either becomes unexpectedNull
     * in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "page",
    )

    /**
     * Types.newParameterizedType describes List<String> so that Moshi picks its collection
     * adapter. The same instance reads both operation_types and premises, and a JSON null yields a
     * null list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "operationTypes",
        )

    /**
     * This adapter uses the boxed Integer class, whose Moshi adapter accepts a JSON null, so
     * min_amount and max_amount can be null. One instance serves both keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minAmount")

    /**
     * Shared by date_start and date_end. The Moshi instance must supply a Date adapter for
     * LongDate.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "dateStart")

    /**
     * Example: {"page":2,"page_size":20,"min_amount":null} gives page 2, pageSize 20 and null for
     * every other field. {"page":null,"page_size":20} fails at once with unexpectedNull, while
     * {"page_size":20} fails only after endObject with missingProperty for page.
     */
    override fun fromJson(reader: JsonReader): BillsFiltersNt {
        var page: Int? = null
        var pageSize: Int? = null
        var operationTypes: List<String>? = null
        var premises: List<String>? = null
        var minAmount: Int? = null
        var maxAmount: Int? = null
        var dateStart: Date? = null
        var dateEnd: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("page", "page", reader)
                1 -> pageSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageSize", "page_size", reader)
                2 -> operationTypes = nullableListOfStringAdapter.fromJson(reader)
                3 -> premises = nullableListOfStringAdapter.fromJson(reader)
                4 -> minAmount = nullableIntAdapter.fromJson(reader)
                // minAmount is nullable, so nullability is not checked here
                5 -> maxAmount = nullableIntAdapter.fromJson(reader)
                // maxAmount is nullable, so nullability is not checked here
                6 -> dateStart = nullableDateAtLongDateAdapter.fromJson(reader)
                // dateStart is nullable, so nullability is not checked here
                7 -> dateEnd = nullableDateAtLongDateAdapter.fromJson(reader)
                // dateEnd is nullable, so nullability is not checked here
                -1 -> {
                    // Keys not in options are discarded together with their values, which keeps
                    // the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillsFiltersNt(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
            operationTypes = operationTypes,
            premises = premises,
            minAmount = minAmount,
            maxAmount = maxAmount,
            dateStart = dateStart,
            dateEnd = dateEnd,
        )
    }

    /**
     * All eight keys are written even when the optional ones are null. The writer's serializeNulls
     * setting decides whether those appear as explicit nulls.
     */
    override fun toJson(writer: JsonWriter, value_: BillsFiltersNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("page_size")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("operation_types")
        nullableListOfStringAdapter.toJson(writer, value_.operationTypes)
        writer.name("premises")
        nullableListOfStringAdapter.toJson(writer, value_.premises)
        writer.name("min_amount")
        nullableIntAdapter.toJson(writer, value_.minAmount)
        writer.name("max_amount")
        nullableIntAdapter.toJson(writer, value_.maxAmount)
        writer.name("date_start")
        nullableDateAtLongDateAdapter.toJson(writer, value_.dateStart)
        writer.name("date_end")
        nullableDateAtLongDateAdapter.toJson(writer, value_.dateEnd)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming BillsFiltersNt for debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"BillsFiltersNt"})"
    }
}
