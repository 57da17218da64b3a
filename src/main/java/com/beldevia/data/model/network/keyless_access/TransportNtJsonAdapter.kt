/*
 * Converts TransportNt to and from a JSON object by matching each of its sixteen keys by name.
 * fromJson gathers values into locals, skips unknown keys and builds the object only after the
 * closing brace. toJson writes every key in a fixed order through the same shared adapters. Those
 * adapters are looked up once, in the constructor.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransportNtJsonAdapter(moshi: Moshi) : JsonAdapter<TransportNt>() {
    /**
     * fromJson's when branches use positions 0 to 15 of this list. Inserting or reordering a name
     * here without renumbering those branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "charDataUuid",
        "charRssiUuid",
        "coordinate",
        "deviceName",
        "geoRestriction",
        "host",
        "insecureUuid",
        "macAddress",
        "password",
        "phoneNumber",
        "radius",
        "secureUuid",
        "serviceUuid",
        "ssid",
        "type",
        "url"
    )

    /**
     * One nullable String adapter serves all thirteen string fields. The last argument is only the
     * field name Moshi reports if the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "charDataUuid"
    )
    private val nullableCoordinateNtAdapter: JsonAdapter<CoordinateNt?> = moshi.adapter(
        CoordinateNt::class.java,
        emptySet(), "coordinate"
    )
    /**
     * javaObjectType picks java.lang.Boolean rather than the primitive, so a JSON null can reach
     * the nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "geoRestriction"
    )
    /**
     * This uses the same boxed lookup, with Integer, so radius may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "radius"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"TransportNt"})"

    /**
     * Every field starts at null and is overwritten each time its key is met. A missing key
     * therefore gives null, and a repeated key keeps its last value. For example,
     * {"radius":50,"extra":true} sets radius to 50 through branch 10, skips extra, and leaves the
     * other fifteen fields null.
     */
    override fun fromJson(reader: JsonReader): TransportNt {
        var charDataUuid: String? = null
        var charRssiUuid: String? = null
        var coordinate: CoordinateNt? = null
        var deviceName: String? = null
        var geoRestriction: Boolean? = null
        var host: String? = null
        var insecureUuid: String? = null
        var macAddress: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var radius: Int? = null
        var secureUuid: String? = null
        var serviceUuid: String? = null
        var ssid: String? = null
        var type: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> charDataUuid = nullableStringAdapter.fromJson(reader)
                1 -> charRssiUuid = nullableStringAdapter.fromJson(reader)
                2 -> coordinate = nullableCoordinateNtAdapter.fromJson(reader)
                3 -> deviceName = nullableStringAdapter.fromJson(reader)
                4 -> geoRestriction = nullableBooleanAdapter.fromJson(reader)
                5 -> host = nullableStringAdapter.fromJson(reader)
                6 -> insecureUuid = nullableStringAdapter.fromJson(reader)
                7 -> macAddress = nullableStringAdapter.fromJson(reader)
                8 -> password = nullableStringAdapter.fromJson(reader)
                9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> radius = nullableIntAdapter.fromJson(reader)
                11 -> secureUuid = nullableStringAdapter.fromJson(reader)
                12 -> serviceUuid = nullableStringAdapter.fromJson(reader)
                13 -> ssid = nullableStringAdapter.fromJson(reader)
                14 -> type = nullableStringAdapter.fromJson(reader)
                15 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name. The name and its
                    // whole value must both be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TransportNt(
            charDataUuid,
            charRssiUuid,
            coordinate,
            deviceName,
            geoRestriction,
            host,
            insecureUuid,
            macAddress,
            password,
            phoneNumber,
            radius,
            secureUuid,
            serviceUuid,
            ssid,
            type,
            url
        )
    }

    /**
     * A null property still has its name written. Whether that pair appears in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TransportNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("charDataUuid")
        nullableStringAdapter.toJson(writer, value.charDataUuid)
        writer.name("charRssiUuid")
        nullableStringAdapter.toJson(writer, value.charRssiUuid)
        writer.name("coordinate")
        nullableCoordinateNtAdapter.toJson(writer, value.coordinate)
        writer.name("deviceName")
        nullableStringAdapter.toJson(writer, value.deviceName)
        writer.name("geoRestriction")
        nullableBooleanAdapter.toJson(writer, value.geoRestriction)
        writer.name("host")
        nullableStringAdapter.toJson(writer, value.host)
        writer.name("insecureUuid")
        nullableStringAdapter.toJson(writer, value.insecureUuid)
        writer.name("macAddress")
        nullableStringAdapter.toJson(writer, value.macAddress)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value.radius)
        writer.name("secureUuid")
        nullableStringAdapter.toJson(writer, value.secureUuid)
        writer.name("serviceUuid")
        nullableStringAdapter.toJson(writer, value.serviceUuid)
        writer.name("ssid")
        nullableStringAdapter.toJson(writer, value.ssid)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
