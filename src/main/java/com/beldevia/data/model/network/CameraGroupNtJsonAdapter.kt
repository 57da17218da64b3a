/*
 * Reads and writes CameraGroupNt as a JSON object for Moshi. The Int, String and Boolean adapters
 * are fetched from Moshi once at construction and reused. fromJson matches each key by index
 * against a prebuilt options table and stores its value in a local. Only after the whole object is
 * consumed does it build the result, so all five keys must be present and non-null. toJson writes
 * the same five keys in a fixed order.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CameraGroupNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraGroupNt>() {
    /**
     * The order of keys here fixes the indices selectName returns: 0 id, 1 name, 2 company, 3
     * building, 4 is_active.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "company",
            "building", "is_active")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "isActive")

    /**
     * A null value is rejected; to write null, callers must wrap this adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: CameraGroupNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("building")
        stringAdapter.toJson(writer, value_.building)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CameraGroupNt {
        var id: Int? = null
        var name: String? = null
        var company: String? = null
        var building: String? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, because each branch just reassigns the local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once, naming both the
                    // property and its JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                2 -> {
                    company = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("company", "company", reader)
                }
                3 -> {
                    building = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("building", "building", reader)
                }
                4 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isActive", "is_active", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and fails here; for example, an object without
        // is_active throws missingProperty for isActive.
        return CameraGroupNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            company = company ?: throw Util.missingProperty("company", "company", reader),
            building = building ?: throw Util.missingProperty("building", "building", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
        )
    }

    /**
     * The capacity 35 is exactly the length of the text built, 21 plus 13 plus 1 characters.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CameraGroupNt").append(')') }
}
