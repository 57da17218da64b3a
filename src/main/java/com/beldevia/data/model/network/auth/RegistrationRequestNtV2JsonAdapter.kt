/*
 * Converts RegistrationRequestNtV2 to and from a ten-key JSON object, using the same
 * read-then-build flow as the RegistrationRequestNt adapter. Here full_name, email, owner_phone
 * and files may be null or absent, and the other six keys throw on either case. Several property
 * names differ from their keys; for example, projectId is read and written as
 * residential_complex_id.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationRequestNtV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationRequestNtV2>() {
    /**
     * The fromJson branch indices follow this order. For example, index 7 is premise_type_id,
     * which fills miriTroId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "full_name",
        "user_role_id",
        "email",
        "residential_complex_id",
        "building_id",
        "premise_number",
        "premise_type_id",
        "owner_phone",
        "files",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "phone",
    )

    /**
     * Shared by fullName, email and ownerPhone, whose fromJson branches keep a null result instead
     * of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "fullName",
    )

    /**
     * The list type is nullable, so files may be null or absent in both directions. In the first
     * request adapter, files is required.
     */
    private val nullableListOfRegistrationFileRequestNtAdapter: JsonAdapter<List<RegistrationFileRequestNt>?> =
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
        value: RegistrationRequestNtV2?,
    ) {
        // A null root is rejected. Callers that need null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("user_role_id")
        stringAdapter.toJson(writer, value.userRoleId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("residential_complex_id")
        stringAdapter.toJson(writer, value.projectId)
        writer.name("building_id")
        stringAdapter.toJson(writer, value.buildingId)
        writer.name("premise_number")
        stringAdapter.toJson(writer, value.premiseNumber)
        writer.name("premise_type_id")
        stringAdapter.toJson(writer, value.miriTroId)
        writer.name("owner_phone")
        nullableStringAdapter.toJson(writer, value.ownerPhone)
        writer.name("files")
        // A null files value reaches the writer as null rather than as an empty array.
        nullableListOfRegistrationFileRequestNtAdapter.toJson(writer, value.files)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RegistrationRequestNtV2 {
        var phone: String? = null
        var fullName: String? = null
        var userRoleId: String? = null
        var email: String? = null
        var projectId: String? = null
        var buildingId: String? = null
        var premiseNumber: String? = null
        var miriTroId: String? = null
        var ownerPhone: String? = null
        var files: List<RegistrationFileRequestNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone", "phone", reader,
                )

                1 -> fullName = nullableStringAdapter.fromJson(reader)
                2 -> userRoleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userRoleId", "user_role_id",
                    reader,
                )

                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "projectId", "residential_complex_id",
                    reader,
                )

                5 -> buildingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buildingId", "building_id",
                    reader,
                )

                6 -> premiseNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "premiseNumber", "premise_number",
                    reader,
                )

                // An explicit null here throws with both the property name, miriTroId, and the
                // key, premise_type_id, in the message.
                7 -> miriTroId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "miriTroId", "premise_type_id",
                    reader,
                )

                8 -> ownerPhone = nullableStringAdapter.fromJson(reader)
                9 -> files = nullableListOfRegistrationFileRequestNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The six required fields are checked only after endObject, and the four nullable ones
        // pass through unchanged. An object holding just the six required keys yields fullName,
        // email, ownerPhone and files all null.
        return RegistrationRequestNtV2(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            fullName = fullName,
            userRoleId = userRoleId ?: throw Util.missingProperty(
                "userRoleId", "user_role_id",
                reader,
            ),
            email = email,
            projectId = projectId ?: throw Util.missingProperty(
                "projectId", "residential_complex_id",
                reader,
            ),
            buildingId = buildingId ?: throw Util.missingProperty("buildingId", "building_id", reader),
            premiseNumber = premiseNumber ?: throw Util.missingProperty(
                "premiseNumber", "premise_number",
                reader,
            ),
            miriTroId = miriTroId ?: throw Util.missingProperty(
                "miriTroId", "premise_type_id",
                reader,
            ),
            ownerPhone = ownerPhone,
            files = files,
        )
    }

    /**
     * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RegistrationRequestNtV2").append(')')
    }
}
