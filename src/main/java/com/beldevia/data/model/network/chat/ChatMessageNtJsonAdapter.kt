/*
 * Reads and writes ChatMessageNt as a JSON object through Moshi. Construction looks up one
 * delegate adapter per property type from the given Moshi instance. fromJson walks the object's
 * keys, matches each against the options table and hands its value to the matching delegate,
 * building the message only after the closing brace. toJson writes the seven keys in a fixed order
 * with the same delegates, so its output can be read back by fromJson.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class ChatMessageNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageNt>() {
    /**
     * Key order here fixes the indices matched in fromJson: id is 0 and is_read is 6, so inserting
     * or reordering a key means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "text",
        "date", 
        "images",
        "files",
        "author_id",
        "is_read")

    /**
     * Shared by id and authorId, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "text")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "date")

    private val listOfImageNtAdapter: JsonAdapter<List<ImageNt>> = moshi.adapter<List<ImageNt>>(Types.newParameterizedType(List::class.java, ImageNt::class.java), emptySet(), "images")

    private val listOfDocumentNtAdapter: JsonAdapter<List<DocumentNt>> =
        moshi.adapter<List<DocumentNt>>(Types.newParameterizedType(List::class.java, DocumentNt::class.java), emptySet(), "files")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isRead")

    /**
     * Each local stays null until its key appears, and a key seen twice keeps the later value. A
     * JSON null on any field except text throws at once, while a key never seen throws after
     * endObject, naming both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): ChatMessageNt? {
        var id: String? = null
        var text: String? = null
        var date: Long? = null
        var images: List<ImageNt>? = null
        var files: List<DocumentNt>? = null
        var authorId: String? = null
        var isRead: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                // text accepts both a JSON null and an absent key, either way ending up null.
                1 -> text = this.nullableStringAdapter.fromJson(reader)
                2 -> date = this.longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("date", "date", reader)
                3 -> images = this.listOfImageNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("images", "images", reader)
                4 -> files = this.listOfDocumentNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("files", "files", reader)
                5 -> authorId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorId", "author_id", reader)
                6 -> isRead = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRead", "is_read", reader)
                -1 -> {
                    // selectName returns -1 for a key outside options; the name and its whole
                    // value are skipped, so unknown fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatMessageNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text,
            date = date ?: throw Util.missingProperty("date", "date", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            authorId = authorId ?: throw Util.missingProperty("authorId", "author_id", reader),
            isRead = isRead ?: throw Util.missingProperty("isRead", "is_read", reader)
        )
    }

    /**
     * Writing a null message throws; callers wanting null in the output must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessageNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("date")
        this.longAdapter.toJson(writer, value_.date)
        writer.name("images")
        this.listOfImageNtAdapter.toJson(writer, value_.images)
        writer.name("files")
        this.listOfDocumentNtAdapter.toJson(writer, value_.files)
        writer.name("author_id")
        this.stringAdapter.toJson(writer, value_.authorId)
        writer.name("is_read")
        this.booleanAdapter.toJson(writer, value_.isRead)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 characters of prefix, 13 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ChatMessageNt").append(')') 
    }
}
