/*
 * Converts between UserGalleNexDataNt and a JSON object with five keys. fromJson keeps one
 * nullable local per property and fills it when selectName matches that key's index. It skips
 * unknown keys and builds the data class only after endObject, once every local has been checked.
 * Three properties share one String adapter, is_actual uses the primitive boolean adapter, and
 * previous_revisions goes through a List<ExpiredVersionNt> adapter that reads each element's name
 * and id. toJson writes the keys in option order.
 */
package com.beldevia.feature.screens.userdocs.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class UserGalleNexDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<UserGalleNexDataNt>() {

    /**
     * Each key's position here is the index selectName returns: name 0, revision_date 1, is_actual
     * 2, content 3, previous_revisions 4. Reordering this list means renumbering the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "revision_date", "is_actual", "content", "previous_revisions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isActual",
        )

    /**
     * The List<ExpiredVersionNt> type is built at runtime because a plain Class object cannot
     * carry a type argument.
     */
    private val listOfExpiredVersionNtAdapter: JsonAdapter<List<ExpiredVersionNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExpiredVersionNt::class.java),
            emptySet(),
            "expiredVersions",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserGalleNexDataNt {
        var title: String? = null
        var date: String? = null
        // This local is boxed and nullable so that a key not yet seen is told apart from a false
        // value.
        var isActual: Boolean? = null
        var htmlBody: String? = null
        var expiredVersions: List<ExpiredVersionNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "name", reader)

                1 -> date =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "revision_date", reader)

                2 -> isActual =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActual", "is_actual", reader)

                3 -> htmlBody =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("htmlBody", "content", reader)

                // An empty JSON array is accepted and gives an empty list; only a null value or a
                // missing key fails.
                4 -> expiredVersions =
                    listOfExpiredVersionNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiredVersions", "previous_revisions", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in property order, so if both name and content are absent, the
        // error reports name.
        return UserGalleNexDataNt(
            title = title ?: throw Util.missingProperty("title", "name", reader),
            date = date ?: throw Util.missingProperty("date", "revision_date", reader),
            isActual = isActual ?: throw Util.missingProperty("isActual", "is_actual", reader),
            htmlBody = htmlBody ?: throw Util.missingProperty("htmlBody", "content", reader),
            expiredVersions = expiredVersions ?: throw Util.missingProperty("expiredVersions", "previous_revisions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserGalleNexDataNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.title)
        writer.name("revision_date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("is_actual")
        booleanAdapter.toJson(writer, value_.isActual)
        writer.name("content")
        stringAdapter.toJson(writer, value_.htmlBody)
        writer.name("previous_revisions")
        listOfExpiredVersionNtAdapter.toJson(writer, value_.expiredVersions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UserGalleNexDataNt"})"
}
