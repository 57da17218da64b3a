package com.beldevia.data.model.network.checklists

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ChecklistItemDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistItemDataNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checklist_title", "checklist_subtitle", "date", "time_zone", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, setOf(LongDate()), "date")

    private val listOfChecklistBlockNtAdapter: JsonAdapter<List<ChecklistBlockNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistBlockNt::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(ChecklistItemDataNt)"

    override fun fromJson(reader: JsonReader): ChecklistItemDataNt {
        var title: String? = null
        var subtitle: String? = null
        var date: Date? = null
        var timeZone: String? = null
        var items: List<ChecklistBlockNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "checklist_title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "checklist_subtitle", reader)
                2 -> date = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                3 -> timeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeZone", "time_zone", reader)
                4 -> items = listOfChecklistBlockNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistItemDataNt(
            title = title ?: throw Util.missingProperty("title", "checklist_title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "checklist_subtitle", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChecklistItemDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checklist_title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("checklist_subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("date")
        dateAtLongDateAdapter.toJson(writer, value_.date)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("items")
        listOfChecklistBlockNtAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
