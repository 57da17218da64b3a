/*
 * Converts CryptoKeyNt to and from JSON objects using Moshi's streaming reader and writer. The
 * options table gives each of the eleven known keys a fixed index. fromJson switches on that
 * index, parses each value with the adapter for its type into a nullable local, and builds
 * CryptoKeyNt only after the object closes, when every property must be present. toJson writes all
 * eleven names in the same fixed order and delegates each value to the same field adapters, which
 * are obtained from the Moshi instance passed in.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CryptoKeyNtJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoKeyNt>() {
    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson: id is 0 and usage is 10.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "accessToken", "compositeKeyId", "created", "lock",
            "modified", "period", "settings", "signatureKey", "title", "usage")
    /**
     * This one String adapter serves all six String properties, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val lockNtAdapter: JsonAdapter<LockNt> = moshi.adapter(LockNt::class.java, emptySet(),
        "lock")
    private val periodNtAdapter: JsonAdapter<PeriodNt> = moshi.adapter(PeriodNt::class.java,
        emptySet(), "period")
    private val settingsNtAdapter: JsonAdapter<SettingsNt> = moshi.adapter(SettingsNt::class.java,
        emptySet(), "settings")
    private val signatureKeyNtAdapter: JsonAdapter<SignatureKeyNt> =
        moshi.adapter(SignatureKeyNt::class.java, emptySet(), "signatureKey")
    private val usageNtAdapter: JsonAdapter<UsageNt> = moshi.adapter(UsageNt::class.java,
        emptySet(), "usage")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier local. An explicit
     * JSON null fails at once inside the loop, while an absent key is only detected after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): CryptoKeyNt {
        // Locals start as null, so after the loop a null means the key never appeared.
        var id: String? = null
        var accessToken: String? = null
        var compositeKeyId: String? = null
        var created: String? = null
        var lock: LockNt? = null
        var modified: String? = null
        var period: PeriodNt? = null
        var settings: SettingsNt? = null
        var signatureKey: SignatureKeyNt? = null
        var title: String? = null
        var usage: UsageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key title selects index 9, while a key such as extra matches
            // nothing and yields -1.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                2 -> compositeKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compositeKeyId", "compositeKeyId", reader)
                3 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                4 -> lock = lockNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lock", "lock", reader)
                5 -> modified = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified", "modified", reader)
                6 -> period = periodNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                7 -> settings = settingsNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                8 -> signatureKey = signatureKeyNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureKey", "signatureKey", reader)
                9 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                10 -> usage = usageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped first
                    // and then its value, however deeply nested, leaving the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local still null here means its key was absent, which fails through
        // missingProperty. The checks run in argument order, so with both id and title missing the
        // error names id.
        return CryptoKeyNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                    "accessToken", reader),
            compositeKeyId = compositeKeyId ?: throw Util.missingProperty("compositeKeyId",
                    "compositeKeyId", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            lock = lock ?: throw Util.missingProperty("lock", "lock", reader),
            modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
            signatureKey = signatureKey ?: throw Util.missingProperty("signatureKey",
                    "signatureKey", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            usage = usage ?: throw Util.missingProperty("usage", "usage", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers needing null output must use
     * the nullSafe wrapper. Every property is written because none of them can be null.
     */
    override fun toJson(writer: JsonWriter, value: CryptoKeyNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("compositeKeyId")
        stringAdapter.toJson(writer, value.compositeKeyId)
        writer.name("created")
        stringAdapter.toJson(writer, value.created)
        writer.name("lock")
        lockNtAdapter.toJson(writer, value.lock)
        writer.name("modified")
        stringAdapter.toJson(writer, value.modified)
        writer.name("period")
        periodNtAdapter.toJson(writer, value.period)
        writer.name("settings")
        settingsNtAdapter.toJson(writer, value.settings)
        writer.name("signatureKey")
        signatureKeyNtAdapter.toJson(writer, value.signatureKey)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("usage")
        usageNtAdapter.toJson(writer, value.usage)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the exact length of the result: 21 for the prefix, 11 for CryptoKeyNt
        // and 1 for the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("CryptoKeyNt")
            .append(')').toString()
    }
}
