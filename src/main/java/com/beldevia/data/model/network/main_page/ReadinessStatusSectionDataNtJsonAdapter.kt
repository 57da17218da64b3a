/*
 * Converts ReadinessStatusSectionDataNt to and from a JSON object. Keys are matched against a
 * fixed options table, and each value goes through a delegate adapter obtained from Moshi once, at
 * construction. Results gather in nullable locals until the object closes. Stage and progress must
 * be present and non-null, while the date may be absent or null. Writing always emits all three
 * keys in a fixed order.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReadinessStatusSectionDataNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadinessStatusSectionDataNt>() {
  /**
   * Each name's position in this list is the index selectName returns, so the list order must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("construction_stage",
      "construction_progress", "construction_date")

  private val constructionStageNtAdapter: JsonAdapter<ConstructionStageNt> =
      moshi.adapter(ConstructionStageNt::class.java, emptySet(), "constructionStage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "constructionProgress")

  /**
   * Uses the boxed Long type so that a JSON null comes back as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "constructionDate")

  public override fun fromJson(reader: JsonReader): ReadinessStatusSectionDataNt {
    var constructionStage: ConstructionStageNt? = null
    var constructionProgress: Int? = null
    var constructionDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> constructionStage = constructionStageNtAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("constructionStage", "construction_stage", reader)
        1 -> constructionProgress = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("constructionProgress", "construction_progress", reader)
        // An absent key and a JSON null both leave the date null; if a key repeats, the later
        // value wins.
        2 -> constructionDate = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is read; a key that is present but
    // null has already failed with unexpectedNull.
    return ReadinessStatusSectionDataNt(
        constructionStage = constructionStage ?: throw
            Util.missingProperty("constructionStage", "construction_stage", reader),
        constructionProgress = constructionProgress ?: throw
            Util.missingProperty("constructionProgress", "construction_progress", reader),
        constructionDate = constructionDate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReadinessStatusSectionDataNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("construction_stage")
    constructionStageNtAdapter.toJson(writer, value_.constructionStage)
    writer.name("construction_progress")
    intAdapter.toJson(writer, value_.constructionProgress)
    writer.name("construction_date")
    nullableLongAdapter.toJson(writer, value_.constructionDate)
    writer.endObject()
  }

  /**
   * A capacity of 50 is 21 prefix chars plus 28 for the class name plus 1 for the closing paren.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ReadinessStatusSectionDataNt").append(')')
    }
}
