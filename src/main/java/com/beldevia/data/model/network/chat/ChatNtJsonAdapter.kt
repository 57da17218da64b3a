/*
 * Converts ChatNt to and from a JSON object with keys id, name and users. fromJson collects each
 * recognized key into a nullable local, skips unknown keys, and builds the chat once the object
 * closes; toJson writes the three keys in the same order. User entries are handled by the list
 * adapter Moshi supplies for ChatUserNt.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class ChatNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChatNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "users")

    /**
     * One string adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    private val listOfChatUserNtAdapter: JsonAdapter<List<ChatUserNt>> =
        moshi.adapter<List<ChatUserNt>>(Types.newParameterizedType(List::class.java,
            ChatUserNt::class.java), emptySet(), "users")

    /**
     * A repeated key overwrites the earlier value; a JSON null for any key throws at once, and a
     * missing key throws after endObject.
     */
    override fun fromJson(reader: JsonReader): ChatNt? {
        var id: String? = null
        var name: String? = null
        var users: List<ChatUserNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> users = this.listOfChatUserNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; use nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: ChatNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("users")
        this.listOfChatUserNtAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * 28 is the exact length: 21 prefix characters, six of ChatNt and one parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("ChatNt").append(')') 
    }
}
