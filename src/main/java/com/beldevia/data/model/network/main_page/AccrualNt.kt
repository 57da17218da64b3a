/*
 * Maps a JSON object to an id, a period and a due date held as Long, and an amount held as Double;
 * only the due date may be null or missing. The class is deprecated at warning level with
 * InvoiceNt as the replacement, so code that uses it still compiles but gets a warning.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@JsonClass(generateAdapter = true)
@Deprecated(
    message = "\u0423\u0441\u0442\u0430\u0440\u0435\u0432\u0448\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u043a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u0438 (\u0442\u0440\u0435\u0431\u0443\u0435\u0442 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 \u0442\u0430\u0439\u043c\u0441\u0442\u0435\u043c\u043f\u043e\u0432 \u0432 \u0434\u0430\u0442\u0443)",
    replaceWith = ReplaceWith("InvoiceNt"),
    level = DeprecationLevel.WARNING,
)
data class AccrualNt(
    val id: Int,
    @Json(name = "period_date") val period: Long,
    @Json(name = "total_amount") val amount: Double,
    @Json(name = "due_date") val dueDate: Long?
)
