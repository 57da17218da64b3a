/*
 * Converts SmartControlInfoNt to and from JSON without reflection. fromJson matches each key
 * against a fixed name table and hands its value to a delegate adapter obtained from Moshi at
 * construction. It keeps the results in local variables and builds the object only once the JSON
 * object closes. toJson writes all fifteen properties back in a fixed order. Only type is checked:
 * a null or missing type stops parsing, while every other field just stays null.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SmartControlInfoNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartControlInfoNt>() {
    /**
     * Positions in this table are the indices matched by fromJson's when branches, so inserting or
     * reordering a name shifts every branch after it; for example "ratio" is position 9 and must
     * stay paired with the Double adapter.
     */
    private val options = JsonReader.Options.of("archive", "delta", "focus", "graph", "max",
            "min", "params", "preset", "ptz", "ratio", "svg", "title", "type", "url", "zoom")

    /**
     * One boxed-Int adapter is shared by all nine integer fields, even though it is requested
     * under the name archive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "archive")

    /**
     * Built from a parameterized List<SmartButtonParamNt> type, so Moshi supplies its collection
     * adapter, which delegates each element to the SmartButtonParamNt adapter.
     */
    private val nullableListOfSmartButtonParamNtAdapter: JsonAdapter<List<SmartButtonParamNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SmartButtonParamNt::class.java),
            emptySet(), "params")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "ratio")

    /**
     * Shared by svg, title and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "svg")

    private val smartControlTypeNtAdapter: JsonAdapter<SmartControlTypeNt> = moshi.adapter(SmartControlTypeNt::class.java,
            emptySet(), "type")

    /**
     * Reads one JSON object whose start must be the reader's next token. Fields start as null, so
     * any key absent from the input leaves its property null. If a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SmartControlInfoNt {
        var archive: Int? = null
        var delta: Int? = null
        var focus: Int? = null
        var graph: Int? = null
        var max: Int? = null
        var min: Int? = null
        var params: List<SmartButtonParamNt>? = null
        var preset: Int? = null
        var ptz: Int? = null
        var ratio: Double? = null
        var svg: String? = null
        var title: String? = null
        var type: SmartControlTypeNt? = null
        var url: String? = null
        var zoom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for names outside the table without consuming them, so
                    // both the name and its value are skipped to keep the reader aligned; unknown
                    // keys are thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> archive = nullableIntAdapter.fromJson(reader)
                1 -> delta = nullableIntAdapter.fromJson(reader)
                2 -> focus = nullableIntAdapter.fromJson(reader)
                3 -> graph = nullableIntAdapter.fromJson(reader)
                4 -> max = nullableIntAdapter.fromJson(reader)
                5 -> min = nullableIntAdapter.fromJson(reader)
                6 -> params = nullableListOfSmartButtonParamNtAdapter.fromJson(reader)
                7 -> preset = nullableIntAdapter.fromJson(reader)
                8 -> ptz = nullableIntAdapter.fromJson(reader)
                9 -> ratio = nullableDoubleAdapter.fromJson(reader)
                10 -> svg = nullableStringAdapter.fromJson(reader)
                11 -> title = nullableStringAdapter.fromJson(reader)
                12 -> {
                    type = smartControlTypeNtAdapter.fromJson(reader)
                    // An explicit "type": null fails here, at the offending key, unlike a missing
                    // key, which is caught only after the object closes.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                13 -> url = nullableStringAdapter.fromJson(reader)
                14 -> zoom = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Runs after endObject, so {"title":"x"} is read to the end and only then throws, because
        // type never appeared.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        // Arguments follow the data class's constructor order, so reordering its properties
        // requires matching this call; the !! cannot fail because both null paths above throw.
        return SmartControlInfoNt(archive, delta, focus, graph, max, min, params, preset, ptz,
                ratio, svg, title, type!!, url, zoom)
    }

    /**
     * A null value is rejected outright; as the message says, callers who want null output must
     * wrap the adapter with nullSafe(). Null properties are passed to their delegates like any
     * other value.
     */
    override fun toJson(writer: JsonWriter, value_: SmartControlInfoNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("archive")
        nullableIntAdapter.toJson(writer, value_.archive)
        writer.name("delta")
        nullableIntAdapter.toJson(writer, value_.delta)
        writer.name("focus")
        nullableIntAdapter.toJson(writer, value_.focus)
        writer.name("graph")
        nullableIntAdapter.toJson(writer, value_.graph)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value_.max)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value_.min)
        writer.name("params")
        nullableListOfSmartButtonParamNtAdapter.toJson(writer, value_.params)
        writer.name("preset")
        nullableIntAdapter.toJson(writer, value_.preset)
        writer.name("ptz")
        nullableIntAdapter.toJson(writer, value_.ptz)
        writer.name("ratio")
        nullableDoubleAdapter.toJson(writer, value_.ratio)
        writer.name("svg")
        nullableStringAdapter.toJson(writer, value_.svg)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        smartControlTypeNtAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("zoom")
        nullableIntAdapter.toJson(writer, value_.zoom)
        writer.endObject()
    }

    /**
     * Labels the adapter as GeneratedJsonAdapter(SmartControlInfoNt) for debugging; 40 is only the
     * builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SmartControlInfoNt").append(')')
        }
    }
}
