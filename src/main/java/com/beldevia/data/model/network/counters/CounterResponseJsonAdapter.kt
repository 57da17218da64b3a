/*
 * Reads and writes CounterResponse as a JSON object with eleven keys. Delegate adapters are
 * fetched from Moshi once, in the constructor, and shared by both directions. The Int adapter
 * serves both id and tariffs_count, the nullable String adapter serves both number and
 * check_interval, and the nullable Long adapter serves all three dates. fromJson gathers each key
 * into a nullable local and builds the object only after endObject, so a missing required key is
 * reported only once the whole object has been consumed.
 */
package com.beldevia.data.model.network.counters

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ValueUnitResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CounterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CounterResponse>() {
  /**
   * These positions are what selectName returns, from 0 for id up to 10 for can_update. They must
   * stay aligned with the when branches in fromJson; reordering one without the other would assign
   * values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "unit", "number",
      "meter_type", "check_date", "custom_name", "tariffs_count", "check_interval",
      "withdrawal_date", "installation_date", "can_update")

  /**
   * The last argument names a property only for error messages. This adapter is also reused for
   * tariffsCount, whose null checks pass their own names.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val nullableValueUnitResponseAdapter: JsonAdapter<ValueUnitResponse?> =
      moshi.adapter<ValueUnitResponse?>(ValueUnitResponse::class.java, emptySet(), "unit")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "number")

  private val counterTypeResponseAdapter: JsonAdapter<CounterTypeResponse> =
      moshi.adapter<CounterTypeResponse>(CounterTypeResponse::class.java, emptySet(), "type")

  /**
   * The boxed Long class is requested because every date property is nullable.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "checkDate")

  private val nullableCounterNameResponseAdapter: JsonAdapter<CounterNameResponse?> =
      moshi.adapter<CounterNameResponse?>(CounterNameResponse::class.java, emptySet(), "customName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "canUpdate")

  public override fun toJson(writer: JsonWriter, value_: CounterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed, but fromJson does not depend on it.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("unit")
    nullableValueUnitResponseAdapter.toJson(writer, value_.unit)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("meter_type")
    counterTypeResponseAdapter.toJson(writer, value_.type)
    writer.name("check_date")
    nullableLongAdapter.toJson(writer, value_.checkDate)
    writer.name("custom_name")
    nullableCounterNameResponseAdapter.toJson(writer, value_.customName)
    writer.name("tariffs_count")
    intAdapter.toJson(writer, value_.tariffsCount)
    writer.name("check_interval")
    nullableStringAdapter.toJson(writer, value_.checkInterval)
    writer.name("withdrawal_date")
    nullableLongAdapter.toJson(writer, value_.withdrawalDate)
    writer.name("installation_date")
    nullableLongAdapter.toJson(writer, value_.installationDate)
    writer.name("can_update")
    booleanAdapter.toJson(writer, value_.canUpdate)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CounterResponse {
    // Every local starts as null, so a required key that never appears can be detected after the
    // loop. An absent nullable key simply stays null, exactly like an explicit JSON null.
    var id: Int? = null
    var unit: ValueUnitResponse? = null
    var number: String? = null
    var type: CounterTypeResponse? = null
    var checkDate: Long? = null
    var customName: CounterNameResponse? = null
    var tariffsCount: Int? = null
    var checkInterval: String? = null
    var withdrawalDate: Long? = null
    var installationDate: Long? = null
    var canUpdate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable properties accept a JSON null without error; for example, "unit": null leaves
        // unit null and parsing continues.
        1 -> unit = nullableValueUnitResponseAdapter.fromJson(reader)
        2 -> number = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required key fails immediately, reporting both the property name and
        // its JSON name, here type and meter_type.
        3 -> type = counterTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "meter_type", reader)
        4 -> checkDate = nullableLongAdapter.fromJson(reader)
        5 -> customName = nullableCounterNameResponseAdapter.fromJson(reader)
        6 -> tariffsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffsCount",
            "tariffs_count", reader)
        7 -> checkInterval = nullableStringAdapter.fromJson(reader)
        8 -> withdrawalDate = nullableLongAdapter.fromJson(reader)
        9 -> installationDate = nullableLongAdapter.fromJson(reader)
        10 -> canUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUpdate",
            "can_update", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run here, after endObject, so an object lacking can_update is read
    // completely before the missing-property exception is thrown.
    return CounterResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        unit = unit,
        number = number,
        type = type ?: throw Util.missingProperty("type", "meter_type", reader),
        checkDate = checkDate,
        customName = customName,
        tariffsCount = tariffsCount ?: throw Util.missingProperty("tariffsCount", "tariffs_count",
            reader),
        checkInterval = checkInterval,
        withdrawalDate = withdrawalDate,
        installationDate = installationDate,
        canUpdate = canUpdate ?: throw Util.missingProperty("canUpdate", "can_update", reader)
    )
  }

  /**
   * 37 is the exact length of the result: 21 characters for the prefix, 15 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CounterResponse").append(')')
  }
}
