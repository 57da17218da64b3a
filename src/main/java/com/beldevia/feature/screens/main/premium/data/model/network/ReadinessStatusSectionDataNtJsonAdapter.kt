/*
 * Converts ReadinessStatusSectionDataNt to and from JSON with the keys construction_stage,
 * construction_progress and construction_date. Stage and progress are required. While scanning
 * keys in any order, reading tracks them in nullable locals. Only once the object is closed does
 * it check that each was seen, and it throws missingProperty if one was not. The date is optional
 * and stays null when absent. Writing emits all three keys in a fixed order.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReadinessStatusSectionDataNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReadinessStatusSectionDataNt>() {

    /**
     * Indexes 0, 1 and 2 map to stage, progress and date in fromJson, so reordering this list
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("construction_stage",
        "construction_progress", "construction_date")

    /**
     * Stage strings are resolved through Moshi's adapter for the enum, which uses the names
     * declared on its constants.
     */
    private val constructionStageNtAdapter: JsonAdapter<ConstructionStageNt> =
        moshi.adapter(ConstructionStageNt::class.java, emptySet(), "constructionStage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "constructionProgress")

    /**
     * The boxed Long type is requested so the adapter can return null for a JSON null date instead
     * of demanding a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "constructionDate")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ReadinessStatusSectionDataNt").append(')')
    }

    override fun fromJson(reader: JsonReader): ReadinessStatusSectionDataNt {
        reader.beginObject()

        // These locals start null so the end-of-object checks can tell a key that never appeared
        // from one that did.
        var constructionStage: ConstructionStageNt? = null
        var constructionProgress: Int? = null
        var constructionDate: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null stage result is rejected immediately, with the property and JSON key
                // names in the error.
                0 -> constructionStage = constructionStageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "constructionStage",
                    "construction_stage",
                    reader
                )


                1 -> constructionProgress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "constructionProgress",
                    "construction_progress",
                    reader
                )

                // Missing or null dates are accepted and left null.
                2 -> constructionDate = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"construction_stage":"build","construction_progress":40} yields BUILD, 40
        // and a null date. Dropping construction_progress instead throws missingProperty naming
        // constructionProgress and construction_progress.
        return ReadinessStatusSectionDataNt(
            constructionStage = constructionStage
                ?: throw Util.missingProperty("constructionStage", "construction_stage", reader),
            constructionProgress = constructionProgress
                ?: throw Util.missingProperty("constructionProgress", "construction_progress", reader),
            constructionDate = constructionDate
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadinessStatusSectionDataNt?) {
        // Only a non-null value can be written; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("construction_stage")
        constructionStageNtAdapter.toJson(writer, value.constructionStage)
        writer.name("construction_progress")
        intAdapter.toJson(writer, value.constructionProgress)
        writer.name("construction_date")
        nullableLongAdapter.toJson(writer, value.constructionDate)
        writer.endObject()
    }
}
