/*
 * Converts CounterValueResponse to and from a JSON object that holds a numeric "date" and a
 * "metering" array, and passes that array to the List<CounterTariffResponse> adapter obtained from
 * Moshi. fromJson reads keys in any order into nullable locals and builds the object only after
 * the closing brace. toJson always writes date first, then metering.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CounterValueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CounterValueResponse>() {
  /**
   * The index of each name here is what selectName returns to the when in fromJson: 0 is date and
   * 1 is metering, so reordering these names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "metering")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "date")

  private val listOfCounterTariffResponseAdapter: JsonAdapter<List<CounterTariffResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CounterTariffResponse::class.java), emptySet(),
      "tariffs")

  /**
   * Capacity 42 is the exact length of the result: 21 characters of prefix, 20 of class name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CounterValueResponse").append(')') }

  override fun fromJson(reader: JsonReader): CounterValueResponse {
      reader.beginObject()
      var date: Long? = null
      var tariffs: List<CounterTariffResponse>? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> date = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("date", "date", reader)
          // The JSON key metering fills the tariffs property. A JSON null here throws at once,
          // while a missing key is reported only after the loop.
          1 -> tariffs = listOfCounterTariffResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("tariffs", "metering", reader)
          -1 -> {
            // Unknown name: skip it together with its value.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      return CounterValueResponse(
          date = date ?: throw Util.missingProperty("date", "date", reader),
          tariffs = tariffs ?: throw Util.missingProperty("tariffs", "metering", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value: CounterValueResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("date")
      longAdapter.toJson(writer, value.date)
      writer.name("metering")
      listOfCounterTariffResponseAdapter.toJson(writer, value.tariffs)
      writer.endObject()
    }
}
