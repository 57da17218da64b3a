/*
 * Reads and writes DetailAddressNt as a JSON object of six optional string fields. fromJson
 * collects each recognised key into a local, skips anything else, and builds the object after the
 * closing brace. Because no field is required, an empty object {} yields an instance with all six
 * properties null. toJson writes all six keys in the same order as the name table.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DetailAddressNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailAddressNt>() {
    /**
     * Indices 0 to 5 match the when branches in fromJson, so the order must stay aligned. The
     * add_house keys fill the building and structure properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "street",
        "house_number",
        "add_house_type1",
        "add_house_number1",
        "add_house_type2",
        "add_house_number2",
    )

    /**
     * One instance handles all six fields; the street argument is only a label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "street",
    )

    override fun fromJson(reader: JsonReader): DetailAddressNt {
        var street: String? = null
        var houseNumber: String? = null
        var building: String? = null
        var buildingNumber: String? = null
        var structure: String? = null
        var structureNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Name and value are both consumed so the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> street = nullableStringAdapter.fromJson(reader)
                1 -> houseNumber = nullableStringAdapter.fromJson(reader)
                2 -> building = nullableStringAdapter.fromJson(reader)
                3 -> buildingNumber = nullableStringAdapter.fromJson(reader)
                4 -> structure = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps its last value.
                5 -> structureNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DetailAddressNt(
            street = street,
            houseNumber = houseNumber,
            building = building,
            buildingNumber = buildingNumber,
            structure = structure,
            structureNumber = structureNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DetailAddressNt?) {
        // A null value is rejected before the object is opened, so nothing is written to the
        // writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("house_number")
        nullableStringAdapter.toJson(writer, value_.houseNumber)
        writer.name("add_house_type1")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.name("add_house_number1")
        nullableStringAdapter.toJson(writer, value_.buildingNumber)
        writer.name("add_house_type2")
        nullableStringAdapter.toJson(writer, value_.structure)
        writer.name("add_house_number2")
        nullableStringAdapter.toJson(writer, value_.structureNumber)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix characters + 15 for DetailAddressNt + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(37).apply { append("GeneratedJsonAdapter(") }
        .append("DetailAddressNt").append(')').toString()
}
