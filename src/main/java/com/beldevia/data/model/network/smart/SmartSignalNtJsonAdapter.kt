/*
 * Reads and writes SmartSignalNt as a JSON object, passing each nested model to an adapter
 * obtained once from Moshi when this adapter is built. fromJson gathers the fields into local
 * variables, so the keys may come in any order, and it skips unknown keys. After the closing brace
 * it throws for any absent required field, while list and settings_block_title may be absent or
 * null. toJson writes all seven keys in a fixed order.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SmartSignalNtJsonAdapter(moshi: Moshi) : JsonAdapter<SmartSignalNt>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson match on it, so reordering one without the other mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("control", "id", "label", "list", "name", "state",
            "settings_block_title")

    private val smartControlInfoNtAdapter: JsonAdapter<SmartControlInfoNt> = moshi.adapter(SmartControlInfoNt::class.java,
            emptySet(), "control")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val smartLabelNtAdapter: JsonAdapter<SmartLabelNt> = moshi.adapter(SmartLabelNt::class.java, emptySet(),
            "label")

    /**
     * Built from the parameterized type List<SmartValuesListNt> so that Moshi resolves the element
     * adapter; the field is nullable, so no null check follows its use.
     */
    private val nullableListOfSmartValuesListNtAdapter: JsonAdapter<List<SmartValuesListNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SmartValuesListNt::class.java), emptySet(), "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val smartSignalStatusNtAdapter: JsonAdapter<SmartSignalStatusNt> = moshi.adapter(SmartSignalStatusNt::class.java,
            emptySet(), "state")

    /**
     * Differs from stringAdapter only in its declared nullability; both are made from
     * String::class.java.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "settingsBlockTitle")

    override fun fromJson(reader: JsonReader): SmartSignalNt {
        var control: SmartControlInfoNt? = null
        var id: Long? = null
        var label: SmartLabelNt? = null
        var list: List<SmartValuesListNt>? = null
        var name: String? = null
        var state: SmartSignalStatusNt? = null
        var settingsBlockTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw at once on an explicit null, before the rest of the object
                // is read.
                0 -> control = smartControlInfoNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control", "control",
                        reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> label = smartLabelNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)

                // Nullable fields get null from either a JSON null or an absent key, with no
                // error.
                3 -> list = nullableListOfSmartValuesListNtAdapter.fromJson(reader)

                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                5 -> state = smartSignalStatusNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                6 -> settingsBlockTitle = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key, such as an extra "color" field, is skipped together with its
                    // value, however deeply that value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with every key except state gets through the loop and then fails
        // here with a missing-property error for state.
        return SmartSignalNt(
                control = control ?: throw Util.missingProperty("control", "control", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                list = list,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                settingsBlockTitle = settingsBlockTitle,
        )
    }

    override fun toJson(writer: JsonWriter, value: SmartSignalNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("control")
        smartControlInfoNtAdapter.toJson(writer, value.control)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("label")
        smartLabelNtAdapter.toJson(writer, value.label)
        // A null list is handed to the nullable adapter rather than skipped, so the key name is
        // always written first.
        writer.name("list")
        nullableListOfSmartValuesListNtAdapter.toJson(writer, value.list)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("state")
        smartSignalStatusNtAdapter.toJson(writer, value.state)
        writer.name("settings_block_title")
        nullableStringAdapter.toJson(writer, value.settingsBlockTitle)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact output length: 21 for the prefix, 13 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SmartSignalNt").append(')')
    }
}
