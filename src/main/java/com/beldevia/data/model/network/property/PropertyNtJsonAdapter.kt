/*
 * Converts between JSON objects and PropertyNt values with Moshi, mapping snake_case keys such as
 * full_area and premise_type onto the model's property names. The constructor gets one delegate
 * adapter per value type from the Moshi instance, and both directions send every field through
 * these delegates. Reading holds each field in a nullable local and builds PropertyNt only after
 * the object closes, throwing for a required field that was null or absent. Writing emits all
 * seventeen keys in one fixed order. Nullable properties accept both an explicit null and a
 * missing key.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.beldevia.data.model.network.auth.address.AddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertyNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyNt>() {
    /**
     * Positions here are the indices that selectName returns, so this order must stay in step with
     * the when branches in fromJson. For example, index 4 is full_area and feeds area, and
     * inserting a key in the middle would shift every later field onto the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address",
        "custom_name", "floor", "full_area", "rooms_count", "rooms_count_text", "number",
        "premise_type", "section", "building", "account", "have_meter", "have_camera",
        "smart_apartment", "chat_bot_available", "access")

    /**
     * Shared by id and number; the name argument is only what Moshi uses to describe a failed
     * lookup, so it names just one of the fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "id")

    private val addressResponseAdapter: JsonAdapter<AddressResponse> =
        moshi.adapter(AddressResponse::class.java, emptySet<Annotation>(), "address")

    /**
     * Used for custom_name, rooms_count_text and section, where a JSON null is kept as null
     * instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "customName")

    /**
     * Serves both floor and rooms_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet<Annotation>(), "floor")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet<Annotation>(), "area")

    private val miriTroNtAdapter: JsonAdapter<MiriTroNt> =
        moshi.adapter(MiriTroNt::class.java, emptySet<Annotation>(), "miriTro")

    private val buildingNtAdapter: JsonAdapter<BuildingNt> =
        moshi.adapter(BuildingNt::class.java, emptySet<Annotation>(), "building")

    /**
     * account and access are the only object fields read through nullable adapters, so they may be
     * null or absent without error.
     */
    private val nullableOwnerAccountNtAdapter: JsonAdapter<OwnerAccountNt?> =
        moshi.adapter(OwnerAccountNt::class.java, emptySet<Annotation>(), "account")

    /**
     * One adapter serves all four flags: have_meter, have_camera, smart_apartment and
     * chat_bot_available.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet<Annotation>(), "hasCounters")

    private val nullablePremiseAccessStatusNtAdapter: JsonAdapter<PremiseAccessStatusNt?> =
        moshi.adapter(PremiseAccessStatusNt::class.java, emptySet<Annotation>(), "accessStatus")

    /**
     * The capacity 32 equals the output length: 21 characters for the prefix, 10 for PropertyNt
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PropertyNt").append(')')
    }

    /**
     * Keys may arrive in any order; if a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): PropertyNt {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared; for nullable fields an absent key and an explicit null end up the same.
        var id: String? = null
        var address: AddressResponse? = null
        var customName: String? = null
        var floor: Int? = null
        var area: Float? = null
        var roomsCount: Int? = null
        var roomsCountText: String? = null
        var number: String? = null
        var miriTro: MiriTroNt? = null
        var section: String? = null
        var building: BuildingNt? = null
        var account: OwnerAccountNt? = null
        var hasCounters: Boolean? = null
        var hasCameras: Boolean? = null
        var hasSmart: Boolean? = null
        var chatBotAvailable: Boolean? = null
        var accessStatus: PremiseAccessStatusNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                // A required field given as JSON null fails here at once, naming both the Kotlin
                // property and the JSON key, e.g. area with full_area.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> address = addressResponseAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                        "address", reader)
                2 -> customName = nullableStringAdapter.fromJson(reader)
                3 -> floor = intAdapter.fromJson(reader) ?: throw unexpectedNull("floor", "floor",
                        reader)
                4 -> area = floatAdapter.fromJson(reader) ?: throw unexpectedNull("area", "full_area",
                        reader)
                5 -> roomsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("roomsCount",
                        "rooms_count", reader)
                6 -> roomsCountText = nullableStringAdapter.fromJson(reader)
                7 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number",
                        reader)
                // The JSON key premise_type is read into miriTro; which values are accepted is up
                // to the MiriTroNt adapter.
                8 -> miriTro = miriTroNtAdapter.fromJson(reader) ?: throw unexpectedNull("miriTro",
                        "premise_type", reader)
                9 -> section = nullableStringAdapter.fromJson(reader)
                10 -> building = buildingNtAdapter.fromJson(reader) ?: throw unexpectedNull("building",
                        "building", reader)
                11 -> account = nullableOwnerAccountNtAdapter.fromJson(reader)
                12 -> hasCounters = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasCounters",
                        "have_meter", reader)
                13 -> hasCameras = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasCameras",
                        "have_camera", reader)
                14 -> hasSmart = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSmart",
                        "smart_apartment", reader)
                15 -> chatBotAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("chatBotAvailable",
                        "chat_bot_available", reader)
                16 -> accessStatus = nullablePremiseAccessStatusNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: on -1 selectName consumes no name, so the name and
                    // then its whole value, nested objects included, must be skipped before the
                    // loop reads the next key.
                    reader.skipValue()
                }
            }
        }
        // The required checks below run only after the closing brace is consumed, so an absent key
        // is reported only once the whole object has been read.
        reader.endObject()
        // Required values are checked in argument order and the first absent one throws, with the
        // reader's path; an object lacking both floor and number reports floor. customName,
        // roomsCountText, section, account and accessStatus pass through as null when absent.
        return PropertyNt(
            id = id ?: throw missingProperty("id", "id", reader),
            address = address ?: throw missingProperty("address", "address", reader),
            customName = customName,
            floor = floor ?: throw missingProperty("floor", "floor", reader),
            area = area ?: throw missingProperty("area", "full_area", reader),
            roomsCount = roomsCount ?: throw missingProperty("roomsCount", "rooms_count",
                    reader),
            roomsCountText = roomsCountText,
            number = number ?: throw missingProperty("number", "number", reader),
            miriTro = miriTro ?: throw missingProperty("miriTro", "premise_type"
                    , reader),
            section = section,
            building = building ?: throw missingProperty("building", "building", reader),
            account = account,
            hasCounters = hasCounters ?: throw missingProperty("hasCounters", "have_meter",
                    reader),
            hasCameras = hasCameras ?: throw missingProperty("hasCameras", "have_camera",
                    reader),
            hasSmart = hasSmart ?: throw missingProperty("hasSmart", "smart_apartment", reader),
            chatBotAvailable = chatBotAvailable ?: throw missingProperty("chatBotAvailable","chat_bot_available", reader),
            accessStatus = accessStatus
        )
    }

    /**
     * Writes each property under the same JSON key it is read from, so a read-then-write round
     * trip keeps names like full_area. Whether null values of nullable fields appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("address")
        addressResponseAdapter.toJson(writer, value_.address)
        writer.name("custom_name")
        nullableStringAdapter.toJson(writer, value_.customName)
        writer.name("floor")
        intAdapter.toJson(writer, value_.floor)
        writer.name("full_area")
        floatAdapter.toJson(writer, value_.area)
        writer.name("rooms_count")
        intAdapter.toJson(writer, value_.roomsCount)
        writer.name("rooms_count_text")
        nullableStringAdapter.toJson(writer, value_.roomsCountText)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("premise_type")
        // miriTro goes back out under premise_type, matching fromJson.
        miriTroNtAdapter.toJson(writer, value_.miriTro)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("building")
        buildingNtAdapter.toJson(writer, value_.building)
        writer.name("account")
        nullableOwnerAccountNtAdapter.toJson(writer, value_.account)
        writer.name("have_meter")
        booleanAdapter.toJson(writer, value_.hasCounters)
        writer.name("have_camera")
        booleanAdapter.toJson(writer, value_.hasCameras)
        writer.name("smart_apartment")
        booleanAdapter.toJson(writer, value_.hasSmart)
        writer.name("chat_bot_available")
        booleanAdapter.toJson(writer, value_.chatBotAvailable)
        writer.name("access")
        nullablePremiseAccessStatusNtAdapter.toJson(writer, value_.accessStatus)
        writer.endObject()
    }
}
