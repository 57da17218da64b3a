/*
 * Converts WorkTimeNtV2 to and from a JSON object with keys hint and work_time. The work_time
 * array goes through a list adapter that Moshi resolves for List<WorkHourNt>, and that adapter
 * handles each element through the same Moshi instance. Other keys are skipped.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WorkTimeNtV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkTimeNtV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hint", "work_time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "hint")

  /**
   * Built from a parameterized type so that the element type WorkHourNt survives erasure and
   * reaches the element adapter.
   */
  private val listOfWorkHourNtAdapter: JsonAdapter<List<WorkHourNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkHourNt::class.java), emptySet(), "workTime")

  override fun fromJson(reader: JsonReader): WorkTimeNtV2 {
    var hint: String? = null
    var workTime: List<WorkHourNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // hint may be absent or explicitly null, and both cases leave it null.
        0 -> hint = nullableStringAdapter.fromJson(reader)
        // work_time is required: a JSON null throws here, and a missing key throws when the object
        // is built below. An empty array is accepted.
        1 -> workTime = listOfWorkHourNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workTime", "work_time",
            reader)
      }
    }
    reader.endObject()
    return WorkTimeNtV2(
        hint = hint,
        workTime = workTime ?: throw Util.missingProperty("workTime", "work_time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkTimeNtV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hint")
    // The key is written even when hint is null. Whether it then appears in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("work_time")
    listOfWorkHourNtAdapter.toJson(writer, value_.workTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkTimeNtV2").append(')')
  }
}
