/*
 * Converts RegistrationRequestNt to and from a seven-key JSON object whose keys are snake_case,
 * such as full_name. The delegate adapters are fetched once from Moshi when the adapter is built.
 * toJson writes every key in a fixed order. fromJson reads keys in any order into local nullable
 * variables, then builds the model. It throws if any field other than email is null or missing.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationRequestNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestNt>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order. Inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "full_name",
        "email",
        "files",
        "project",
        "building",
        "premise",
    )

    /**
     * One non-null String adapter serves phone, full_name, project, building and premise. The
     * trailing name only labels Moshi's error message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "phone",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "email",
    )

    private val listOfRegistrationFileRequestNtAdapter: JsonAdapter<List<RegistrationFileRequestNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RegistrationFileRequestNt::class.java,
            ),
            emptySet(),
            "files",
        )

    override fun toJson(
        writer: JsonWriter,
        value: RegistrationRequestNt?,
    ) {
        // A null root is rejected rather than written as JSON null. Callers that need null output
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("email")
        // A null email reaches the writer as a null value. Whether the key is then emitted depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("files")
        listOfRegistrationFileRequestNtAdapter.toJson(writer, value.files)
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.name("building")
        stringAdapter.toJson(writer, value.building)
        writer.name("premise")
        stringAdapter.toJson(writer, value.premise)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegistrationRequestNt {
        var phone: String? = null
        var fullName: String? = null
        var email: String? = null
        var files: List<RegistrationFileRequestNt>? = null
        var project: String? = null
        var building: String? = null
        var premise: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for an unknown key. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone", "phone", reader,
                )

                1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fullName", "full_name",
                    reader,
                )

                // email is the only field that allows both an explicit JSON null and an absent
                // key, and both end as null.
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> files = listOfRegistrationFileRequestNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "files", "files", reader,
                )

                4 -> project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "project", "project", reader,
                )

                5 -> building = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "building", "building", reader,
                )

                6 -> premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "premise", "premise", reader,
                )

                -1 -> {
                    // The unknown key and its whole value, including any nested objects, are
                    // consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null fails in the branches above, while an absent key fails only here. For
        // example, a body with no premise key throws for premise even when all other keys are
        // present.
        return RegistrationRequestNt(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
            email = email,
            files = files ?: throw Util.missingProperty("files", "files", reader),
            project = project ?: throw Util.missingProperty("project", "project", reader),
            building = building ?: throw Util.missingProperty("building", "building", reader),
            premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
        )
    }

    /**
     * 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RegistrationRequestNt").append(')')
    }
}
