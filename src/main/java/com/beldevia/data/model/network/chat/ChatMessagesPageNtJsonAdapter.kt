/*
 * Converts ChatMessagesPageNt to and from a JSON object holding one key, results. The list adapter
 * comes from the given Moshi instance, so each element is read and written by whatever adapter
 * Moshi supplies for ChatMessageNt.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class ChatMessagesPageNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessagesPageNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results") 

    private val listOfChatMessageNtAdapter: JsonAdapter<List<ChatMessageNt>> =
        moshi.adapter<List<ChatMessageNt>>(Types.newParameterizedType(List::class.java,
            ChatMessageNt::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): ChatMessagesPageNt? {
        var results: List<ChatMessageNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null results value throws at once, an absent key throws only after endObject, and
            // other keys are skipped.
            when (reader.selectName(this.options)) {
                0 -> results = this.listOfChatMessageNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatMessagesPageNt(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessagesPageNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("results")
        this.listOfChatMessageNtAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 40 is 21 prefix characters plus 18 of the type name plus one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChatMessagesPageNt").append(')') 
    }
}
