/*
 * Reads and writes KeyNt as a JSON object of eleven required keys using Moshi streaming. fromJson
 * looks up each key's index in the options table and parses its value with the matching adapter
 * into a nullable local. It skips unknown keys and constructs KeyNt only once the object has
 * closed and all locals are set. toJson emits the keys in the table's order. The two list adapters
 * come from the Moshi instance through parameterized List types, and the List<String> one handles
 * both keyIds and share.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class KeyNtJsonAdapter(moshi: Moshi) : JsonAdapter<KeyNt>() {
    /**
     * Branch numbers in fromJson are positions in this list, so inserting a key shifts every later
     * index. Here created is 0 and type is 10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("created", "id", "keyIds", "maintenance", "modified", "payload",
            "period", "serviceCompanyId", "share", "title", "type")
    /**
     * Shared by all six String properties: created, id, modified, serviceCompanyId, title and
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "created")
    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi returns a list
     * adapter. This single instance parses both keyIds and share.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "keyIds")
    private val maintenanceNtAdapter: JsonAdapter<MaintenanceNt> =
        moshi.adapter(MaintenanceNt::class.java, emptySet(), "maintenance")
    /**
     * Each element of payload is parsed by the adapter Moshi supplies for PayloadNt.
     */
    private val listOfPayloadNtAdapter: JsonAdapter<List<PayloadNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PayloadNt::class.java),
        emptySet(), "payload")
    private val periodNtAdapter: JsonAdapter<PeriodNt> = moshi.adapter(PeriodNt::class.java,
        emptySet(), "period")

    /**
     * A JSON null for any known key fails immediately through unexpectedNull, lists included. An
     * empty array is accepted and yields an empty list.
     */
    override fun fromJson(reader: JsonReader): KeyNt {
        var created: String? = null
        var id: String? = null
        var keyIds: List<String>? = null
        var maintenance: MaintenanceNt? = null
        var modified: String? = null
        var payload: List<PayloadNt>? = null
        var period: PeriodNt? = null
        var serviceCompanyId: String? = null
        var share: List<String>? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key share makes selectName return 8, so the list adapter parses it.
            // A later duplicate share key then replaces that value.
            when (reader.selectName(options)) {
                0 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                    "created", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> keyIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyIds",
                    "keyIds", reader)
                3 -> maintenance = maintenanceNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintenance",
                    "maintenance", reader)
                4 -> modified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified",
                    "modified", reader)
                5 -> payload = listOfPayloadNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                6 -> period = periodNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                7 -> serviceCompanyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceCompanyId", "serviceCompanyId", reader)
                8 -> share = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("share", "share", reader)
                9 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                10 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so skipName consumes it
                    // before skipValue discards the value, including whole nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported here in argument order, so a body missing both keyIds and type
        // fails naming keyIds.
        return KeyNt(
            created = created ?: throw Util.missingProperty("created", "created", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            keyIds = keyIds ?: throw Util.missingProperty("keyIds", "keyIds", reader),
            maintenance = maintenance ?: throw Util.missingProperty("maintenance",
                    "maintenance", reader),
            modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            serviceCompanyId = serviceCompanyId ?: throw Util.missingProperty("serviceCompanyId",
                    "serviceCompanyId", reader),
            share = share ?: throw Util.missingProperty("share", "share", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Throws for a null KeyNt. Wrapping this adapter with nullSafe makes a null write as JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: KeyNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("keyIds")
        listOfStringAdapter.toJson(writer, value.keyIds)
        writer.name("maintenance")
        maintenanceNtAdapter.toJson(writer, value.maintenance)
        writer.name("modified")
        stringAdapter.toJson(writer, value.modified)
        writer.name("payload")
        listOfPayloadNtAdapter.toJson(writer, value.payload)
        writer.name("period")
        periodNtAdapter.toJson(writer, value.period)
        writer.name("serviceCompanyId")
        stringAdapter.toJson(writer, value.serviceCompanyId)
        writer.name("share")
        listOfStringAdapter.toJson(writer, value.share)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 27 is the exact result length: 21 for the prefix, 5 for KeyNt and 1 for the
        // parenthesis.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("KeyNt").append(')').toString()
    }
}
