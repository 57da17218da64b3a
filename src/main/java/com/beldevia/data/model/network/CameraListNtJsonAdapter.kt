/*
 * Moshi adapter for CameraListNt. Both lists go to adapters built once from Moshi for
 * parameterized List types, so each CameraNt and CameraGroupNt is parsed by the element adapters
 * Moshi supplies. Neither key is required: a missing key or an explicit null leaves that property
 * null, and unknown keys are skipped.
 */
package com.beldevia.data.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CameraListNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraListNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cameras", "groups")

    private val nullableListOfCameraNtAdapter: JsonAdapter<List<CameraNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CameraNt::class.java),
            emptySet(), "cameras")

    private val nullableListOfCameraGroupNtAdapter: JsonAdapter<List<CameraGroupNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CameraGroupNt::class.java),
            emptySet(), "groups")

    /**
     * Both keys are written in this order, and each value, null or not, goes to the nullable list
     * adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: CameraListNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cameras")
        nullableListOfCameraNtAdapter.toJson(writer, value_.cameras)
        writer.name("groups")
        nullableListOfCameraGroupNtAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CameraListNt {
        var cameras: List<CameraNt>? = null
        var groups: List<CameraGroupNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null list is stored without error, and a repeated key overwrites the earlier
                // value.
                0 -> cameras = nullableListOfCameraNtAdapter.fromJson(reader)
                1 -> groups = nullableListOfCameraGroupNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CameraListNt(
            cameras = cameras,
            groups = groups
        )
    }

    /**
     * The capacity 34 is the length of the resulting text, since CameraListNt is one character
     * shorter than CameraGroupNt.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CameraListNt").append(')') }
}
