/*
 * Reads and writes the JSON object behind CounterHistoryResponse, whose five keys must all be
 * present and non-null. fromJson fills one local slot per key while scanning and skips any key not
 * in options. It builds the response only after the object closes. toJson writes the same five
 * keys, in the same order, through the same two child adapters.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CounterHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CounterHistoryResponse>() {
    /**
     * Index order here drives the when branches in fromJson, from max at 0 through history at 4,
     * so this list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "max",
            "min",
            "sum",
            "avg",
            "history",
        )
    /**
     * A single adapter decodes all four statistics: max, min, sum and avg.
     */
    private val counterStatResponseAdapter: JsonAdapter<CounterStatResponse> =
        moshi.adapter(
            CounterStatResponse::class.java,
            emptySet(),
            "max",
        )
    /**
     * The parameterized type lets Moshi build a list adapter that decodes each element with the
     * CounterValueResponse adapter.
     */
    private val listOfCounterValueResponseAdapter: JsonAdapter<List<CounterValueResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CounterValueResponse::class.java,
            ),
            emptySet(),
            "history",
        )

    /**
     * A JSON null for any key throws right away. A key never seen throws missingProperty once the
     * object is closed. A repeated key keeps its last value, and an empty history array is
     * accepted as an empty list.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CounterHistoryResponse {
        var max: CounterStatResponse? = null
        var min: CounterStatResponse? = null
        var sum: CounterStatResponse? = null
        var avg: CounterStatResponse? = null
        var history: List<CounterValueResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    max =
                        counterStatResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("max", "max", reader)
                }

                1 -> {
                    min =
                        counterStatResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("min", "min", reader)
                }

                2 -> {
                    sum =
                        counterStatResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sum", "sum", reader)
                }

                3 -> {
                    avg =
                        counterStatResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avg", "avg", reader)
                }

                4 -> {
                    history =
                        listOfCounterValueResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "history",
                                "history",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown key's whole value, nested or not, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        // Closing first means every key has been read before any missing-property check runs.
        reader.endObject()
        return CounterHistoryResponse(
            max = max ?: throw Util.missingProperty("max", "max", reader),
            min = min ?: throw Util.missingProperty("min", "min", reader),
            sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
            avg = avg ?: throw Util.missingProperty("avg", "avg", reader),
            history = history ?: throw Util.missingProperty("history", "history", reader),
        )
    }

    /**
     * Writes max, min, sum, avg and then history. A null value is rejected with an exception
     * instead of being written as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CounterHistoryResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        counterStatResponseAdapter.toJson(writer, value.max)

        writer.name("min")
        counterStatResponseAdapter.toJson(writer, value.min)

        writer.name("sum")
        counterStatResponseAdapter.toJson(writer, value.sum)

        writer.name("avg")
        counterStatResponseAdapter.toJson(writer, value.avg)

        writer.name("history")
        listOfCounterValueResponseAdapter.toJson(writer, value.history)

        writer.endObject()
    }

    /**
     * 44 is 21 characters of GeneratedJsonAdapter(, plus 22 of CounterHistoryResponse, plus 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CounterHistoryResponse").append(')')
        }
}
