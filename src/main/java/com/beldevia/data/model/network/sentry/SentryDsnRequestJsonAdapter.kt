/*
 * Reads and writes SentryDsnRequest, where app_id is required and platform may be left out so that
 * the class default applies. fromJson records in mask0 whether platform was present. It then picks
 * either the plain constructor or the reflective defaults constructor, and caches the reflective
 * one in constructorRef for later calls.
 */
package com.beldevia.data.model.network.sentry

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ACCIDENTAL_OVERRIDE", "CONFLICTING_OVERLOADS",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
public class SentryDsnRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SentryDsnRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_id", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appId")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; two threads
     * racing here each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SentryDsnRequest>? = null

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SentryDsnRequest").append(')')
        }

    public override fun fromJson(reader: JsonReader): SentryDsnRequest {
        var appId: String? = null
        var platform: String? = null
        // All bits set means every parameter that has a default is still missing; bit 1 stands for
        // platform, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
                    "app_id", reader)
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                    // Clears bit 1: -1 and 0xfffffffd gives -3, which marks platform as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This is -3 only when platform was read, so the cast below sees a non-null value; for
        // {"app_id":"a"} mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return SentryDsnRequest(
                appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
                platform = platform as String
            )
        } else {
            // Falls back to the synthetic defaults constructor so missing fields take their default values
            val localConstructorRef = this.constructorRef
            val constructorRef = localConstructorRef ?:
                    SentryDsnRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // With platform null and mask -1, the defaults constructor substitutes android; the
            // trailing null fills the marker parameter.
            return constructorRef.newInstance(
                appId ?: throw Util.missingProperty("appId", "app_id", reader),
                platform,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SentryDsnRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
