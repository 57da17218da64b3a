/*
 * Converts InfoSectionDataNt to and from a JSON object with snake_case keys through Moshi. The
 * constructor gets one delegate adapter per distinct field type from the given Moshi. fromJson
 * matches each name against options and stores the value in a local. It builds the object only
 * after endObject, so required members are checked once every key has been read. toJson writes the
 * ten keys back in one fixed order.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoSectionDataNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoSectionDataNt>() {

    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * custom_name through 9 for residential_complex, and -1 for any other name, so inserting or
     * reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "custom_name", "address", "account", "rooms_count_text", "rooms_count",
        "full_area", "max_floor", "floor", "premise_type", "residential_complex"
    )
    /**
     * This adapter is shared by custom_name and rooms_count_text; the last argument only labels
     * the field in lookup error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), 
        "customName"
    )
    private val addressDataNtAdapter = moshi.adapter<AddressDataNt>(
        AddressDataNt::class.java,
        emptySet(), 
        "address"
    )
    private val nullableAccountDataNtAdapter = moshi.adapter<AccountDataNt?>(
        AccountDataNt::class.java,
        emptySet(), 
        "account"
    )
    /**
     * The boxed Int type lets a JSON null map to a Kotlin null; this adapter is reused for
     * rooms_count, max_floor and floor.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), 
        "roomCount"
    )
    /**
     * Non-null Float for full_area; fromJson still guards its result with unexpectedNull, so a
     * JSON null there fails.
     */
    private val floatAdapter = moshi.adapter<Float>(
        Float::class.java,
        emptySet(), 
        "area"
    )
    private val miriTroNtAdapter = moshi.adapter<MiriTroNt>(
        MiriTroNt::class.java,
        emptySet(), 
        "miriTro"
    )
    private val residentialComplexNtAdapter = moshi.adapter<ResidentialComplexNt>(
        ResidentialComplexNt::class.java,
        emptySet(), 
        "complex"
    )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): InfoSectionDataNt {
        // All locals start null; for the four required fields, null after the loop means the key
        // never appeared, while optional fields simply stay null when absent or explicitly null.
        var customName: String? = null
        var address: AddressDataNt? = null
        var account: AccountDataNt? = null
        var roomCountText: String? = null
        var roomCount: Int? = null
        var area: Float? = null
        var maxFloor: Int? = null
        var floorValue: Int? = null
        var miriTro: MiriTroNt? = null
        var complex: ResidentialComplexNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since its branch just assigns again.
            when (reader.selectName(options)) {
                0 -> customName = nullableStringAdapter.fromJson(reader)
                // A present but null address fails right away with unexpectedNull, naming both the
                // Kotlin property and the JSON key; an absent address fails later with
                // missingProperty.
                1 -> address = addressDataNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address",
                    "address",
                    reader
                )
                2 -> account = nullableAccountDataNtAdapter.fromJson(reader)
                3 -> roomCountText = nullableStringAdapter.fromJson(reader)
                4 -> roomCount = nullableIntAdapter.fromJson(reader)
                5 -> area = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "area",
                    "full_area",
                    reader
                )
                6 -> maxFloor = nullableIntAdapter.fromJson(reader)
                7 -> floorValue = nullableIntAdapter.fromJson(reader)
                // The premise_type key fills miriTro, and a null value throws the same way address
                // does.
                8 -> miriTro = miriTroNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "miriTro",
                    "premise_type",
                    reader
                )
                9 -> complex = residentialComplexNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "complex",
                    "residential_complex",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with address, full_area 42.5 and premise_type but no
        // residential_complex gets through the loop, then throws missingProperty for complex. The
        // arguments are positional, so their order must follow InfoSectionDataNt's constructor.
        return InfoSectionDataNt(
            customName,
            address ?: throw Util.missingProperty("address", "address", reader),
            account,
            roomCountText,
            roomCount,
            area ?: throw Util.missingProperty("area", "full_area", reader),
            maxFloor,
            floorValue,
            miriTro ?: throw Util.missingProperty("miriTro", "premise_type",
                    reader),
            complex ?: throw Util.missingProperty("complex",
                    "residential_complex", reader)
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: InfoSectionDataNt?) {
        // Null is rejected; to write null, wrap the adapter with nullSafe() as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys use the same names as options. Null optional values go through their nullable
        // adapters, and whether a name/null pair appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("custom_name")
        nullableStringAdapter.toJson(writer, value.customName)
        writer.name("address")
        addressDataNtAdapter.toJson(writer, value.address)
        writer.name("account")
        nullableAccountDataNtAdapter.toJson(writer, value.account)
        writer.name("rooms_count_text")
        nullableStringAdapter.toJson(writer, value.roomCountText)
        writer.name("rooms_count")
        nullableIntAdapter.toJson(writer, value.roomCount)
        writer.name("full_area")
        floatAdapter.toJson(writer, value.area)
        writer.name("max_floor")
        nullableIntAdapter.toJson(writer, value.maxFloor)
        writer.name("floor")
        nullableIntAdapter.toJson(writer, value.floorValue)
        writer.name("premise_type")
        miriTroNtAdapter.toJson(writer, value.miriTro)
        writer.name("residential_complex")
        residentialComplexNtAdapter.toJson(writer, value.complex)
        writer.endObject()
    }

    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for "InfoSectionDataNt" + 1 for ")", used as the
     * builder's initial capacity.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("InfoSectionDataNt").append(')')
    }
}
